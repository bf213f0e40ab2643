/*
 * Collects a text review and two star ratings for one order and posts them to the evaluate/save
 * endpoint. The order id comes from the launching intent; without it the screen shows a data-error
 * toast and closes. onCreate binds the views with ButterKnife and then runs init, so the fields
 * exist when init reads them. Tapping the header's right title submits the review, and a reply
 * with code "0" closes the screen.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.LogHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class OrderSendCommentActivity extends BaseActivity {

    /**
     * Callers must put the order id under this key as a string extra; init reads it back with
     * getStringExtra.
     */
    public final static String INTENT_KEY_ORDER_ID = "key_order_id";


    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.ratingStoreBar)
    RatingBar ratingStoreBar;
    @BindView(R.id.ratingFoodBar)
    RatingBar ratingFoodBar;

    /**
     * Stays empty until init copies the extra, and is sent as order_id.
     */
    private String strOrderID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before init, because init reads the rating bars and the text field
        // for its log lines.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        super.initHeadActionBothTitle();
        setHeadActionBothTitle("评价");
        // finish() does not return from init, so the log lines below still run, with an empty
        // order id.
        if (getIntent().getStringExtra(INTENT_KEY_ORDER_ID) == null) {
            showShortToast(getString(R.string.str_data_error));
            finish();
        } else {
            strOrderID = getIntent().getStringExtra(INTENT_KEY_ORDER_ID);
        }

        LogHelper.e("======strOrderID=====" + strOrderID);
        LogHelper.e("======SharePreferenceUtils.getUserID()=====" + SharePreferenceUtils.getUserID());
        LogHelper.e("======getRating=====" + ratingStoreBar.getRating());
        LogHelper.e("======Msg=====" + edtInfo.getText().toString());
    }


    @OnClick(R.id.head_action_both_righttitle)
    public void onClick() {
        sendComment();
    }

    /**
     * Only an empty comment is rejected; whitespace-only text is sent. Ratings are cast to int,
     * which truncates, so 3.5 stars is sent as 3.
     */
    private void sendComment() {
        if (edtInfo.getText().toString().isEmpty()) {
            showShortToast("请填写评论信息");
            return;
        }
        int storeStars = (int) ratingStoreBar.getRating();
        int foodStars = (int) ratingFoodBar.getRating();

        // Progress shows before the request and is hidden on either outcome. Only code "0" closes
        // the screen; any other code toasts the server's message and keeps the form open for
        // another try.
        RequestCallback callback = new RequestCallback<RequestResBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                toast("发布失败");
                hideProgress();
            }

            @Override
            public void onResponse(RequestResBean response, int id) {
                hideProgress();
                if (response.getCode().equals("0")) {
                    finish();
                } else {
                    toast(response.getMsg());
                }
            }
        };
        // Numbers are turned into decimal strings by appending "", so 4 becomes "4". The comment
        // text is read again from the field at send time.
        OkHttpUtils
                .post()
                .url(Api.baseUrl + "android/evaluate/save")
                .addParams("uid", SharePreferenceUtils.getUserID())
                .addParams("order_id", strOrderID)
                .addParams("food_star_num", foodStars + "")
                .addParams("shop_star_num", storeStars + "")
                .addParams("content", edtInfo.getText().toString())
                .build()
                .execute(callback);

    }
}
