/*
 * Lets a user sign in. A click on submit runs postLogin, which checks the network and that both
 * fields are filled, shows a progress dialog and posts the phone and password to the login
 * endpoint. When the response code is "0", the returned user data is saved to preferences, the
 * main tab screen is started and this screen finishes. Any other code, or a request error, shows a
 * toast instead, and the dialog is dismissed on every callback path. init must run first: it binds
 * the views, registers the click handlers and loads the shake animation that postLogin plays on
 * empty input.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.main.activity.MainFragmentTabActivity;
import com.miriro.orderfoodmanage.modules.user.bean.UserInfoBean;
import com.miriro.toolslibrary.activity.WebViewActivity;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.IntentUtils;
import com.miriro.toolslibrary.commonutils.NetUtil;
import com.miriro.toolslibrary.commonutils.OneKeyExit;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    private OneKeyExit exit = new OneKeyExit();
    private EditText userName;
    private EditText passWord;
    private CheckBox remember;
    private TextView registerTV;

    private Animation shake;
    /**
     * Created on the first login attempt and reused on later attempts; stays null until then.
     */
    private ProgressDialog loadingDialog = null;

    @Override
    protected void init() {
        initView();
        initData();
        myOnClickLister();

        // Loaded after the click handlers are set, which is still early enough: it is only used
        // from postLogin, and postLogin runs only on a click.
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initHeadActionBar();
        setHeadActionTitle("登录");

        userName = (EditText) findViewById(R.id.activity_login_ed_username);
        passWord = (EditText) findViewById(R.id.activity_login_ed_password);
        remember = (CheckBox) findViewById(R.id.activity_login_cb_remember);
        registerTV = (TextView) findViewById(R.id.login_register);

        // Both views are routed to onClick, but only the agreement view has a case in this class's
        // switch.
        findViewById(R.id.login_resetpassword).setOnClickListener(this);
        findViewById(R.id.userxieyi).setOnClickListener(this);
    }

    private void myOnClickLister() {
        registerTV.setOnClickListener(this);
        findViewById(R.id.activity_login_tv_submit).setOnClickListener(this);
        remember.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; an id that matches no case below does nothing
        // more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_login_tv_submit:
                postLogin();
                break;
            case R.id.userxieyi:
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("key_title", "用户及隐私协议");
                // Opens a bundled HTML page from the app's assets in the in-app web view, under a
                // fixed title.
                intent.putExtra("key_url", "file:///android_asset/用户及隐私协议.html");
                startActivity(intent);
                break;
        }
    }

    private void initData() {

    }

    private void postLogin() {
        // Without a connection, the method returns here before validating input, showing the
        // dialog or sending a request.
        if (!NetUtil.isNetConnected(this)) {
            return;
        }

        // The username is checked before the password, so with both fields empty only the username
        // toast and shake appear.
        if (userName.getText().length() == 0) {
            ToastUtils.showShort(this, "用户名不能为空！");
            userName.startAnimation(shake);
            return;
        }
        if (passWord.getText().length() == 0) {
            ToastUtils.showShort(this, "密码不能为空！");
            passWord.startAnimation(shake);
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getResources().getString(R.string.login_message));
            // Back can dismiss the dialog, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();

        RequestCallback callback = new RequestCallback<UserInfoBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                toast("登录失败");
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(UserInfoBean response, int id) {
                // A code of "0" means success; the saved user data is what UserInfoActivity later
                // reads through SharePreferenceUtils.
                if (response.getCode().equals("0")) {
                    SharePreferenceUtils.savaUserBean(response.getData());
                    IntentUtils.startActivity(LoginActivity.this, MainFragmentTabActivity.class);
                    // Finishing removes the login screen, so Back from the main screen does not
                    // return here.
                    finish();
                } else {
                    toast("登录失败:  " + response.getMsg());
                }
                // Cancelled after both branches, so the dialog does not stay up once a response
                // arrives.
                loadingDialog.cancel();
            }
        };

        // The username field is sent as the phone parameter, and both values are sent exactly as
        // typed, without trimming.
        OkHttpUtils
                .post()
                .url(Api.baseUrl + "android/user/checkAppLogin")
                .addParams("phone", userName.getText().toString())
                .addParams("password", passWord.getText().toString())
                .build()
                .execute(callback);
    }
}
