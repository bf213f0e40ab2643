/*
 * Shows the settings menu: feedback, about, and the current cache size with an option to clear it.
 * Clicks on the bound rows arrive at onClick. onClick opens HelpSendActivity or AboutActivity, or
 * asks for confirmation before DataCleanManager clears the cache and the size is read again. The
 * cache size is first shown while the header is set up from onCreate.
 */
package com.miriro.orderfoodmanage.modules.setting.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miriro.orderfoodmanage.R;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.DataCleanManager;
import com.miriro.toolslibrary.commonutils.IntentUtils;

/**
 * 功能：系统设置
 */

public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    @BindView(R.id.layoutOpinion)
    LinearLayout layoutOpinion;
    @BindView(R.id.layoutAbout)
    LinearLayout layoutAbout;
    /**
     * Holds the cache size text from DataCleanManager.getTotalCacheSize.
     */
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.layoutCache)
    LinearLayout layoutCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeadActionBar();
    }

    @Override
    public void initHeadActionBar() {
        super.initHeadActionBar();
        setHeadActionTitle("系统设置");

        try {
            // If the size cannot be read, the exception is printed and tvCache keeps its layout
            // text.
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @OnClick({R.id.layoutQuestion, R.id.layoutOpinion, R.id.layoutAbout, R.id.layoutCache, R.id.layoutQrCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutOpinion://意见反馈
                IntentUtils.startActivity(SystemSettingActivity.this, HelpSendActivity.class);
                break;
            case R.id.layoutAbout://关于
                IntentUtils.startActivity(SystemSettingActivity.this, AboutActivity.class);
                break;
            case R.id.layoutCache:
                new AlertDialog.Builder(this)
                        .setTitle("清除缓存")
                        .setMessage("是否要清除系统缓存？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The cache is cleared first and the size is read afterwards, so
                                // the text shows what remains.
                                DataCleanManager.cleanTotalCacheSize(SystemSettingActivity.this);
                                try {
                                    tvCache.setText(DataCleanManager.getTotalCacheSize(SystemSettingActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The dialog is still dismissed when reading the size fails,
                                // because the exception is caught above.
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }
}
