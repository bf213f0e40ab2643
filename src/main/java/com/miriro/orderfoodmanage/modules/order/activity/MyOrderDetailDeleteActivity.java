/*
 * Confirms the cancellation of one order. The caller passes the order as a JSON string under
 * INTENT_KEY_DATA. onCreate only sets the title, and nothing is read from the intent until
 * btnAction runs. btnAction parses the JSON for the order id and sends the delete request with the
 * stored user id. The server's message is shown in every case, and the screen closes only when the
 * code is "0".
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.os.Bundle;
import android.view.View;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.OrderApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Function:删除订单
 */
public class MyOrderDetailDeleteActivity extends BaseActivity {

    /**
     * Extra key for the order JSON, which MyOrderDetailActivity supplies when its action button is
     * tapped.
     */
    public static String INTENT_KEY_DATA = "data";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_delete;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initHeadActionBar();
        setHeadActionTitle("订单取消");

    }

    private void initData() {

    }

    /**
     * 获取信息
     */
    private void getInfo() {
        new RequestCallback<RequestResBean>() {
            @Override
            public void onBefore(Request request, int i) {
                super.onBefore(request, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                toast("获取信息失败");
            }

            @Override
            public void onResponse(RequestResBean response, int i) {
            }
        };
    }

    /**
     * The single View parameter matches the form an XML android:onClick attribute calls. The
     * intent JSON is parsed here on each tap, not at creation.
     */
    public void btnAction(View view) {
        MyOrderListBean.DataBean.ListBean itemBean = GsonUtlils.jsonToBean(getIntentStringValue(INTENT_KEY_DATA), MyOrderListBean.DataBean.ListBean.class);
        showProgress();
        // SharePreferenceUtils.getUserID() supplies the stored user id, and the order id comes
        // from the parsed bean.
        ApiStore.createApi(OrderApi.class).deleteOrder(SharePreferenceUtils.getUserID(), itemBean.getId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean requestResBean) {
                        hideProgress();
                        // The server's message is toasted whether or not the call succeeded. Only
                        // code "0" finishes the activity; otherwise the user stays on this screen.
                        toast(requestResBean.getMsg());
                        if (requestResBean.getCode().equals("0")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures also clear the progress indicator before the
                        // exception message is shown.
                        hideProgress();
                        toast(e.getMessage());
                    }
                });
    }
}
