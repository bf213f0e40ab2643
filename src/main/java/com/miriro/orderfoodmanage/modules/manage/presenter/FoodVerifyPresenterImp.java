/*
 * Backs the pickup verification screen with three server requests, and each one reports its
 * outcome to the view held in mView. getOrderInfo and verifyLeaderOrder call interfaces built by
 * ApiStore and composed with RxUtils.rxSchedulerHelper(). verifyOrder instead posts a form
 * directly with OkHttpUtils. All three treat a response code of "0" as success and pass the whole
 * bean to a view method. Any other code's msg, or a transport exception's message, goes to
 * mView.onError. Both verification calls sign the order id in the same way before sending it.
 */
package com.miriro.orderfoodmanage.modules.manage.presenter;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.ManageApi;
import com.miriro.orderfoodmanage.api.service.OrderApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.manage.contract.FoodVerifyContract;
import com.miriro.orderfoodmanage.modules.order.bean.OrderDetailBean;
import com.miriro.toolslibrary.commonutils.MD5Utlils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Function:取餐核验
 */
public class FoodVerifyPresenterImp extends BasePresenterImpl<FoodVerifyContract.View> implements FoodVerifyContract.Presenter {


    /**
     * Hands the view to BasePresenterImpl; the callbacks below reach it through mView.
     */
    public FoodVerifyPresenterImp(FoodVerifyContract.View view) {
        super(view);
    }


    @Override
    public void getOrderInfo(String uid, String orderId) {

        // Fetches one order's details for the given user and order id, which are passed through
        // unchanged.
        ApiStore.createApi(OrderApi.class)
                .getOrderInfo(uid, orderId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // The code is compared as a string, so any value other than "0", such as
                        // "1", sends the server's msg to onError instead of orderInfo.
                        if (bean.getCode().equals("0")) {
                            mView.orderInfo(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void verifyOrder(String id) {
        // The sign is derived from this fixed prefix followed by the id: for id "42" the string
        // passed to generatePassword is the prefix plus "42". verifyLeaderOrder builds it the same
        // way, so a change to the prefix must be made in both places.
        String code = "SIGN_SALT_PLACEHOLDER" + id;
        final String sign = MD5Utlils.generatePassword(code);
        // Unlike the other two calls, this one posts the form fields id and sign to the
        // cancelQrCode path under Api.baseUrl. Results therefore arrive through RequestCallback's
        // onError and onResponse rather than an Rx observer.
        OkHttpUtils.post()
                .url(Api.baseUrl + "android/order/cancelQrCode")
                .addParams("id", id)
                .addParams("sign", sign)
                .build()
                .execute(new RequestCallback<RequestResBean>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(RequestResBean bean, int i) {
                        if (bean.getCode().equals("0")) {
                            mView.verifyOrderRes(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void verifyLeaderOrder(String id) {
        // Same signing as verifyOrder, but the id and sign go to ManageApi.verifyLeaderOrder
        // instead of an explicit form post.
        String code = "SIGN_SALT_PLACEHOLDER" + id;
        final String sign = MD5Utlils.generatePassword(code);

        ApiStore.createApi(ManageApi.class)
                .verifyLeaderOrder(id, sign)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean bean) {
                        if (bean.getCode().equals("0")) {
                            mView.verifyLeaderOrder(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }
}
