/*
 * Implements the pay-check presenter on BasePresenterImpl, whose mView is the view given to the
 * constructor. checkPay builds a callback that drives that view's progress display and forwards
 * the reply bean.
 */
package com.miriro.orderfoodmanage.modules.pay.presenter;

import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.modules.pay.bean.PayCheckBean;
import com.miriro.orderfoodmanage.modules.pay.contract.CheckPayContract;

import okhttp3.Call;
import okhttp3.Request;

public class CheckPayPresenter extends BasePresenterImpl<CheckPayContract.View> implements CheckPayContract.Presenter {
    public CheckPayPresenter(CheckPayContract.View view) {
        super(view);
    }


    @Override
    public void checkPay(String orderId, String tradeNo) {
        // onBefore shows progress, and onError and onResponse both hide it before doing anything
        // else, so the indicator is cleared on either outcome.
        RequestCallback<PayCheckBean> callBack = new RequestCallback<PayCheckBean>() {


            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mView.showProgress();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                mView.hideProgress();
                mView.toastErro("获取维修类型信息失败");
            }

            @Override
            public void onResponse(PayCheckBean response, int i) {
                mView.hideProgress();
                mView.getCheckPayres(response);
            }

        };

    }
}
