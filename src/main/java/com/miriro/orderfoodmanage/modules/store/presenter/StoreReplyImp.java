/*
 * Posts or deletes a reply to an evaluation and reports the outcome to the view. Both methods show
 * progress, send the uid and evaluate_id through StoreApi, and hide progress as soon as a response
 * or error arrives. Only code "0" counts as success; any other code's message goes to the view's
 * onError, the same callback used for transport failures.
 */
package com.miriro.orderfoodmanage.modules.store.presenter;

import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.api.service.StoreApi;
import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.store.contract.StoreReplyContract;

/**
 * Keeps no state besides the view held by BasePresenterImpl.
 */
public class StoreReplyImp extends BasePresenterImpl<StoreReplyContract.View> implements StoreReplyContract.Presenter {

    public StoreReplyImp(StoreReplyContract.View view) {
        super(view);
    }

    @Override
    public void evaluateReply(String uid, String evaluate_id, String reply_content) {
        mView.showProgress();
        // reply_content is passed through unchanged, and empty or null text is not checked here.
        ApiStore.createApi(StoreApi.class).evaluateReply(uid, evaluate_id, reply_content)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean requestResBean) {
                        // Hiding before the code check clears progress on both success and
                        // server-side failure; onError clears it after a network failure.
                        mView.hideProgress();
                        if (requestResBean.getCode().equals("0")) {
                            mView.evaluateReplyRes(requestResBean);
                        } else {
                            mView.onError(requestResBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void deleteReply(String uid, String evaluate_id) {
        mView.showProgress();
        // Mirrors evaluateReply but sends no reply text; on success the view gets the full
        // RequestResBean through deleteReplyRes.
        ApiStore.createApi(StoreApi.class).deleteReply(uid, evaluate_id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean requestResBean) {
                        mView.hideProgress();
                        if (requestResBean.getCode().equals("0")) {
                            mView.deleteReplyRes(requestResBean);
                        } else {
                            mView.onError(requestResBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideProgress();
                    }
                });
    }
}
