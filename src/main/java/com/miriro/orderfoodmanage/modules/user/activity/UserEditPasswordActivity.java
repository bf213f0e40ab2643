/*
 * Lets the user change a password. The header's right-hand save view calls saveInfo, which checks
 * the three fields and then posts the old and new password together with the stored user id and
 * the type taken from the intent. A response code of "0" shows success and closes the screen; any
 * other code shows the server's message, and a request error shows a failure toast. The type extra
 * is required: without it, initHeadActionBothTitle shows an error and finishes. onCreate sets the
 * layout and binds the views before initialising the header, because that method writes to a bound
 * view.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UserEditPasswordActivity extends BaseActivity {
    public static final String INTENT_KEY_TITLE = "title";
    public static final String INTENT_KEY_TYPE = "type";

    @BindView(R.id.head_action_both_righttitle)
    TextView headActionBothRighttitle;
    @BindView(R.id.editoldPasswrod)
    EditText editoldPasswrod;
    @BindView(R.id.editnew1Passwrod)
    EditText editnew1Passwrod;
    @BindView(R.id.editnew2Passwrod)
    EditText editnew2Passwrod;

    /**
     * Password type taken from the intent; if the extra is missing, the screen finishes before any
     * save.
     */
    private String intType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here rather than through getLayoutId; ButterKnife.bind must follow
        // setContentView, or the views it looks up do not exist yet.
        setContentView(R.layout.activity_user_edit_password);
        //ButterKnife绑定到此活动

        ButterKnife.bind(this);
        initHeadActionBothTitle();//初始化页面


    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initHeadActionBothTitle() {
        super.initHeadActionBothTitle();
        setHeadActionBothTitle("修改");
        headActionBothRighttitle.setText("保存");
        // An optional title extra replaces the default header title.
        if (getIntent().getStringExtra(INTENT_KEY_TITLE) != null) {
            setHeadActionBothTitle(getIntent().getStringExtra(INTENT_KEY_TITLE));
        }
        if (getIntent().getStringExtra(INTENT_KEY_TYPE) != null) {
            intType = getIntent().getStringExtra(INTENT_KEY_TYPE);
        } else {
            showShortToast("数据错误");
            // finish only schedules the close, so the method still returns normally and intType
            // stays null.
            finish();
        }
    }


    @Override
    protected void init() {


    }

    @OnClick(R.id.head_action_both_righttitle)
    public void onClick() {
        saveInfo();
    }

    public void saveInfo() {
        // Checks run in order: old password, then both new fields, then that the two new entries
        // match exactly. The first failure shows its toast and stops the save.
        if (editoldPasswrod.getText().toString().isEmpty()) {
            showShortToast("旧密码不能为空，请输入旧密码！");
            return;
        } else if (editnew1Passwrod.getText().toString().isEmpty() || editnew2Passwrod.getText().toString().isEmpty()) {
            showShortToast("新密码不能为空，请输入新密码！");
            return;
        } else if (!editnew1Passwrod.getText().toString().equals(editnew2Passwrod.getText().toString())) {
            showShortToast("新密码不一致，请重新输入！");
            return;
        }

        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("修改密码失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw string is parsed here into the shared response bean; a code of "0" means
                // success.
                RequestResBean resBean = GsonUtlils.jsonToBean(response, RequestResBean.class);
                if (resBean.getCode().equals("0")) {
                    showShortToast("修改密码成功");
                    finish();
                } else {
                    showShortToast(resBean.getMsg());
                }
            }
        };
        OkHttpUtils
                .post()
                .url(Api.baseUrl + "api/base/editPass")
                .addParams("uid", SharePreferenceUtils.getUserID())
                .addParams("token", "")
                .addParams("type", intType + "")
                .addParams("oldPass", editoldPasswrod.getText().toString())
                .addParams("newPass", editnew1Passwrod.getText().toString())
                .build()
                .execute(callback);
    }
}
