/*
 * Loads store data for the view and submits orders. Each method sends one request, checks the
 * response code and passes either the data or the server's message to the matching view callback,
 * with a code of "0" as the only success case. Five methods go through API objects from ApiStore
 * and Rx observers, while sendOrder posts a form with OkHttpUtils. Only the two food-list loaders
 * and sendOrder toggle the progress indicator; the others load without it.
 */
package com.miriro.orderfoodmanage.modules.store.presenter;

import com.miriro.orderfoodmanage.api.Api;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.api.service.StoreApi;
import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.store.bean.FoodAllListBean;
import com.miriro.orderfoodmanage.modules.store.bean.FoodTypeBean;
import com.miriro.orderfoodmanage.modules.store.bean.SaveFoodBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreCommentListBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreEvaluateScore;
import com.miriro.orderfoodmanage.modules.store.contract.StoreContract;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Holds no state of its own; mView comes from BasePresenterImpl and is used inside every callback,
 * so it must still be usable when responses arrive.
 */
public class StorePresenterImp extends BasePresenterImpl<StoreContract.View> implements StoreContract.Presenter {
    public StorePresenterImp(StoreContract.View view) {
        super(view);
    }

    @Override
    public void getTypeInfo() {
        // Each call asks ApiStore for a StoreApi and subscribes at once, so calling twice sends
        // two independent requests.
        ApiStore.createApi(StoreApi.class).getFoodType()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<FoodTypeBean>() {
                    @Override
                    public void onNext(FoodTypeBean foodTypeBean) {
                        // A non-zero code goes to showErroView with the server message, while a
                        // transport failure goes to onError, so the view can tell the two apart.
                        if (foodTypeBean.getCode().equals("0")) {
                            mView.getTypeInfoRes(foodTypeBean.getData());
                        } else {
                            mView.showErroView(foodTypeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getFoodListByMenu(String menuId) {
        // Shown before the request starts; both the success and failure paths hide it again.
        mView.showProgress();
        ApiStore.createApi(StoreApi.class).getFoodByMenuId(menuId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<FoodAllListBean>() {
                    @Override
                    public void onNext(FoodAllListBean foodAllListBean) {
                        // Hidden before the code check, so the indicator clears whether or not the
                        // code is success.
                        mView.hideProgress();
                        if (foodAllListBean.getCode().equals("0")) {
                            mView.getFoodListRes(foodAllListBean.getData());
                        } else {
                            mView.showErroView(foodAllListBean.getMsg());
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
    public void getFoodListInfo() {
        // Same flow as getFoodListByMenu but without a menu filter; results reach the same
        // getFoodListRes callback.
        mView.showProgress();
        ApiStore.createApi(StoreApi.class).getFoodAllList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<FoodAllListBean>() {
                    @Override
                    public void onNext(FoodAllListBean foodAllListBean) {
                        mView.hideProgress();
                        if (foodAllListBean.getCode().equals("0")) {
                            mView.getFoodListRes(foodAllListBean.getData());
                        } else {
                            mView.showErroView(foodAllListBean.getMsg());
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
    public void getStoreCommentInfo() {
        ApiStore.createApi(StoreApi.class).getStoreCommentList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<StoreCommentListBean>() {
                    @Override
                    public void onNext(StoreCommentListBean storeCommentListBean) {
                        if (storeCommentListBean.getCode().equals("0")) {
                            mView.getStoreCommentListRes(storeCommentListBean.getData());
                        } else {
                            // Unlike the other loaders, a non-zero code here is reported through
                            // onError rather than showErroView, the same route as a network
                            // failure.
                            mView.onError(storeCommentListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getStoreEvaluateScore() {
        // Loads without a progress indicator, like getTypeInfo and getStoreCommentInfo.
        ApiStore.createApi(StoreApi.class).getStoreEvaluateScore()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<StoreEvaluateScore>() {
                    @Override
                    public void onNext(StoreEvaluateScore storeEvaluateScore) {
                        if (storeEvaluateScore.getCode().equals("0")) {
                            mView.getStoreEvaluateScore(storeEvaluateScore.getData());
                        } else {
                            mView.showErroView(storeEvaluateScore.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void sendOrder(String uid, String foodList, String menuId) {
        mView.showProgress();
        // Posts form parameters to baseUrl plus android/order/save; the uid sent is read from
        // SharePreferenceUtils.getUserID().
        OkHttpUtils.post()
                .url(Api.baseUrl + "android/order/save")
                .addParams("uid", SharePreferenceUtils.getUserID())
                .addParams("food_list", foodList)
                .addParams("menu_id", menuId)
                .addParams("order_resource_type", "1")
                .build()
                .execute(new RequestCallback<SaveFoodBean>() {
                    @Override
                    public void onResponse(SaveFoodBean response, int id) {
                        if (response.getCode().equals("0")) {
                            mView.sendOrderRes(response);
                        } else {
                            mView.showErroView(response.getMsg());
                        }
                        // Progress is hidden after the view has been notified, on both code
                        // branches.
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request failures go to showErroView here, not to onError as in the
                        // Rx-based methods.
                        mView.showErroView(e.getMessage());
                        mView.hideProgress();
                    }
                });
    }
}
