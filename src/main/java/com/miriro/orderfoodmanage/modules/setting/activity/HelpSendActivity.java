/*
 * Lets the user submit a feedback title and content. The header's right-hand "submit" title
 * triggers saveFeedback. saveFeedback checks for a network and non-empty content, then posts uid,
 * title and content with OkHttpUtils, and closes the screen when the reply code is "0".
 * HelpSendActivity_ViewBinding fills the two EditText fields.
 */
package com.miriro.orderfoodmanage.modules.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.NetUtil;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 留言反馈
 */
public class HelpSendActivity extends BaseActivity {
    /**
     * Optional: an empty title is still sent.
     */
    @BindView(R.id.help_title_edit)
    EditText editTitle;
    /**
     * Must be non-empty before saveFeedback will post anything.
     */
    @BindView(R.id.help_content_edit)
    EditText editContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void init() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeadActionBothTitle();
    }

    @Override
    public void initHeadActionBothTitle() {
        super.initHeadActionBothTitle();
        setHeadActionBothTitle("意见与反馈","提交");
        // The right-hand header title works as the submit button, and each tap starts a separate
        // check and post.
        head_action_both_righttitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and the content are submitted.
                saveFeedback();
            }
        });
    }
    private void saveFeedback() {
        // When offline, the tap is ignored without any message.
        if(!NetUtil.isNetConnected(this)) return;
        // Only the content is checked. Content made only of whitespace counts as non-empty,
        // because isEmpty does not trim.
        if(editContent.getText().toString().isEmpty()) {
            ToastUtils.showShort(HelpSendActivity.this,"请输入内容");
            return;
        }
       RequestCallback<RequestResBean> callBack = new RequestCallback<RequestResBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the screen stays open and the typed text is kept.
                toast("获取信息失败");
            }

            @Override
            public void onResponse(RequestResBean response, int i) {
                // Code "0" means success. Any other code toasts the server's message and keeps the
                // screen open.
                if(response.getCode().equals("0")){
                    ToastUtils.showLong(HelpSendActivity.this,"留言反馈提交成功！");
                    finish();
                }else {
                    ToastUtils.showLong(HelpSendActivity.this,response.getMsg());
                }
            }
        };
        // The request runs asynchronously. uid comes from saved preferences, and title and content
        // are the text exactly as typed.
        OkHttpUtils
                .post()
                .url(Api.baseUrl + "android/feedback/save")
                .addParams("uid", SharePreferenceUtils.getUserID())
                .addParams("title",editTitle.getText().toString())
                .addParams("content",editContent.getText().toString())
                .build()
                .execute(callBack);
    }
}
