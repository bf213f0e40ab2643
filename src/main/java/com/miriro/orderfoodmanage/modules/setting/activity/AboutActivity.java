/*
 * Shows the About screen with the installed version name, the server's latest version, and entries
 * for updating and contacting. init reads the local version from the PackageManager, sends clicks
 * to onClick, then calls checkVersion. checkVersion asks AppRequst for the server version and
 * fills serverVersion when the reply code is "0". The update entry delegates to UpdateApk, and the
 * contact entry opens the dialog built in alert.
 */
package com.miriro.orderfoodmanage.modules.setting.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.AppRequst;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.update.UpdateApk;
import com.miriro.orderfoodmanage.update.VersionBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.androidutilcode.util.AppUtils;
import com.miriro.toolslibrary.androidutilcode.util.Utils;
import com.miriro.toolslibrary.commonutils.NetUtil;
import com.miriro.toolslibrary.commonutils.ToastUtils;

import okhttp3.Call;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private TextView versionTv;
    /**
     * Shows the server version with a "V" prefix. It is set only after a checkVersion reply with
     * code "0".
     */
    private TextView serverVersion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeadActionBar();
    }

    @Override
    public void initHeadActionBar() {
        super.initHeadActionBar();
        setHeadActionTitle("关于");
    }

    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("联系我们");
        builder.setMessage(Html.fromHtml(
                "电话：4000000000\n网址：www.company.example\n客服工作时间：周一至周六（法定节假日除外\n上午09:00-12:00\n下午14:00-18:00"));
        // With a null listener the negative button just closes the dialog, so the dialog only
        // displays the contact text.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void init() {
        versionTv = (TextView) findViewById(R.id.about_version);
        // Stays null if the package lookup fails, and then the version view keeps its layout text.
        String version = null;
        try {


            PackageManager pm = Utils.getApp().getPackageManager();
            // Flag 0 asks for no extra package details, and only versionName is read.
            PackageInfo packInfo = pm.getPackageInfo(this.getApplication().getPackageName(), 0);
            version = packInfo.versionName;

        }
        catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();

        }
        if (null != version) {
            // For example, versionName "1.2.0" displays as "V1.2.0".
            versionTv.setText("V" + version);
        }
        serverVersion = (TextView) findViewById(R.id.about_server_version_tt);
        // All five clickable entries send their clicks to onClick in this class.
        findViewById(R.id.about_version_update).setOnClickListener(this);
        findViewById(R.id.about_function).setOnClickListener(this);
        findViewById(R.id.about_help).setOnClickListener(this);
        findViewById(R.id.about_relation).setOnClickListener(this);
        findViewById(R.id.tvPhone).setOnClickListener(this);
        // Runs last, after serverVersion has been looked up, because the reply writes to that
        // view.
        checkVersion();
    }

    // 检查版本更新
    public void checkVersion() {
        // With no network no request is made, and serverVersion keeps its layout text.
        if(!NetUtil.isNetConnected(this)) return;
         /*获取服务器版本信息*/

        AppRequst.checkAppVersion(new RequestCallback<VersionBean>(){

            @Override
            public void onResponse(VersionBean response, int id) {

                if (response == null) {
                    ToastUtils.showShort(AboutActivity.this, "网络错误,请稍候尝试!");
                    return;
                }
                // Any code other than "0" is a failure and its msg is shown, as in UpdateHelper.
                if (!response.getCode().equals("0")) {
                    ToastUtils.showShort(AboutActivity.this, response.getMsg());
                    return;
                }
                String appLocalVersion = AppUtils.getAppVersionName();
                // This assumes getData() and getVerson() are non-null once code is "0".
                serverVersion.setText("V" + response.getData().getVerson());

                // Uses exact string equality. Server "1.2.0" against local "1.2.0" gives the
                // up-to-date toast, while any other value, newer or older, shows nothing more
                // here.
                if (response.getData().getVerson().equals(appLocalVersion)){
                    ToastUtils.showShort(AboutActivity.this, "您已是最新版本，暂无更新！");
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // about_function and about_help are registered but fall through without any action.
            case R.id.about_version_update:
                // Hands the update flow to UpdateApk. The toast flag is set before checkVersion
                // runs so that it applies to this check.
                UpdateApk updateApk = new UpdateApk(this);
                updateApk.setIsShowToast(true);
                updateApk.checkVersion();
                break;

            case R.id.about_relation:
                alert();
                break;


            case R.id.tvPhone:
                showDiglog("是否需要拨打公司电话", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
        }
    }
}
