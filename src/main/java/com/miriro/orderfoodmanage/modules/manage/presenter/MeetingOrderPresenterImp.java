/*
 * Backs the meeting booking screen with two server calls through ManageApi: one loads the meeting
 * addresses and one saves a booking. Each call is composed with RxUtils.rxSchedulerHelper() and
 * reports to the view in mView. A code of "0" delivers the bean to getAddressRes or saveOrderRes.
 * Any other code sends the server's msg to onError, and a transport failure sends the exception's
 * message there too. Only the save call drives the progress indicator.
 */
package com.miriro.orderfoodmanage.modules.manage.presenter;

import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.ManageApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingAddressBean;
import com.miriro.orderfoodmanage.modules.manage.contract.MeetingOrderContract;

public class MeetingOrderPresenterImp extends BasePresenterImpl<MeetingOrderContract.View> implements MeetingOrderContract.Presenter {


    public MeetingOrderPresenterImp(MeetingOrderContract.View mView) {
        super(mView);
    }

    @Override
    public void getAddress() {
        // Takes no parameters; the address list comes back as a MeetingAddressBean.
        ApiStore.createApi(ManageApi.class)
                .getMeetingAddress()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<MeetingAddressBean>() {
                    @Override
                    public void onNext(MeetingAddressBean bean) {
                        if (bean.getCode().equals("0")) {
                            mView.getAddressRes(bean);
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
    public void saveMeetingOrder(String uid, String bookTime, String bookAddress, String personNumber, String content) {
        // Progress is shown before the request is built. hideProgress runs in onNext ahead of the
        // code check, so it is cleared both on success and on a non-zero code.
        mView.showProgress();
        // All five booking fields are forwarded as strings unchanged; no check for empty values
        // happens here.
        ApiStore.createApi(ManageApi.class)
                .saveMeetingOrder(uid, bookTime, bookAddress, personNumber, content)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean bean) {
                        mView.hideProgress();
                        if (bean.getCode().equals("0")) {
                            mView.saveOrderRes(bean);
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
