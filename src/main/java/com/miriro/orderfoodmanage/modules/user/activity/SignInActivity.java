/*
 * Sets up a sign-in screen that holds a countdown timer, built in init, whose tick and finish
 * callbacks are empty.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.miriro.orderfoodmanage.R;
import com.miriro.toolslibrary.activity.base.BaseActivity;

public class SignInActivity extends BaseActivity implements View.OnClickListener {

    private static final String SMSTYPT = "R";
    private static final int requestQrCode = 0x000a;

    private String md5Code;

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    private TimeCount timeCount;

    @Override
    protected void init() {
        // 90000 ms counted down in 1000 ms steps gives a 90-second countdown that ticks once per
        // second.
        timeCount = new TimeCount(90000, 1000);//构造CountDownTimer对象

    }

    private void getSiginAuthCode() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }
}
