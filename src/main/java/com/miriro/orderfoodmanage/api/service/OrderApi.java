/*
 * Retrofit interface for a user's own orders: a paged list by uid, a single order's detail, and
 * deletion. All three are form-encoded POSTs that return RxJava Observables. The detail call sends
 * its userName argument in the uid field and the order id in order_id.
 */
package com.miriro.orderfoodmanage.api.service;

import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.miriro.orderfoodmanage.modules.order.bean.OrderDetailBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {

    /***
     * 根据uid获取我的订单数据
     * */
    @FormUrlEncoded
    @POST("android/order/getListByUid")
    Observable<MyOrderListBean> getMyOrderList(@Query("page") String page, @Field("uid") String uid);

    /***
     *根据Id获取订单详细信息
     * */
    @FormUrlEncoded
    @POST("android/order/getOrderDetailById")
    Observable<OrderDetailBean> getOrderInfo(@Field("uid") String userName, @Field("order_id") String
            id);

    /***
     * 删除订单
     * */
    @FormUrlEncoded
    @POST("android/order/delete")
    Observable<RequestResBean> deleteOrder(@Field("uid") String uid, @Field("id") String id);

}
