/*
 * Retrofit interface for management calls: daily order statistics, leaders' meeting orders (list,
 * save, delete), meeting addresses, and QR-code checks for ordinary and leader orders. Each method
 * returns an RxJava Observable of a response bean. Paths are relative, so the host comes from the
 * Retrofit instance that creates the service. Methods marked FormUrlEncoded send their Field
 * values as a form body, while a Query page is added to the URL even on a POST.
 */
package com.miriro.orderfoodmanage.api.service;

import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingAddressBean;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingOrderListBean;
import com.miriro.orderfoodmanage.modules.manage.bean.OrderDateStatisticBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A call through a created service sends nothing until the Observable it returns is subscribed.
 */
public interface ManageApi {

    /**
     * 获取全站的今日订餐的信息
     *
     * @return
     */
    @GET("android/order/daystat")
    Observable<OrderDateStatisticBean> getOrderStatistic();

    /**
     * 根据用户名获取订单完整的信息
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("android/orderLeader/getListByUid")
    Observable<MeetingOrderListBean> getMeetingOrderList(@Query("page") String page, @Field("uid") String uid);

    /**
     * 领导自己订餐
     *
     * @param uid
     * @param bookTime
     * @param bookAddress
     * @param personNumber
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("android/orderLeader/save")
    Observable<RequestResBean> saveMeetingOrder(@Field("uid") String uid,
                                                @Field("book_time") String bookTime,
                                                @Field("book_address") String bookAddress,
                                                @Field("person_number") String
                                                        personNumber, @Field("content") String
                                                        content);

    /**
     * Parameterless GET. It carries no FormUrlEncoded mark, which Retrofit rejects on a method
     * without any Field parameter.
     */
    @GET("android/address/AddressUseTable")
    Observable<MeetingAddressBean> getMeetingAddress();


    /**
     * 领导自己删除自己的订单信息
     *
     * @param uid
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("android/orderLeader/delete")
    Observable<RequestResBean> deleteOrder(@Field("uid") String uid,
                                           @Field("id") String id);

    /**
     * 自己进行扫描二维码，反馈二维码数据到服务器
     *
     * @param id
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("android/order/cancelQrCode")
    Observable<RequestResBean> verifyOrder(@Field("id") String id,
                                           @Field("sign") String sign);

    /**
     * 领导进行类似订单的扫描反馈
     *
     * @param id
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("android/orderLeader/cancelQrCode")
    Observable<RequestResBean> verifyLeaderOrder(@Field("id") String id,
                                                 @Field("sign") String sign);

}
