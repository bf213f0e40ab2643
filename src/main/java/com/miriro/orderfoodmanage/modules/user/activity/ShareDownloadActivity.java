/*
 * Shows the QR-code download screen, titled with the intent's key_title extra, or with a default
 * title when that extra is empty.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import com.miriro.orderfoodmanage.R;
import com.miriro.toolslibrary.activity.base.BaseActivity;

public class ShareDownloadActivity extends BaseActivity {
    public static final String INTENT_KEY_TITLE="key_title";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_download;
    }

    @Override
    protected void init() {
        super.initHeadActionBar();
        setHeadActionTitle("下载二维码");
        if (isEmptyStringIntent(INTENT_KEY_TITLE)){
            setHeadActionTitle("下载二维码");
        }else {
            setHeadActionTitle(getIntentStringValue(INTENT_KEY_TITLE));
        }
    }
}
