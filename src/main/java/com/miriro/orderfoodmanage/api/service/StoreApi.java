/*
 * Retrofit interface for the canteen store: food lists, food types and menus, order submission,
 * store comments with replies, and the shop's evaluation score. The GET calls carry only query
 * parameters. Every POST is form-encoded and sends its arguments as form fields.
 */
package com.miriro.orderfoodmanage.api.service;

import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.main.bean.FoodMenuBean;
import com.miriro.orderfoodmanage.modules.store.bean.FoodAllListBean;
import com.miriro.orderfoodmanage.modules.store.bean.FoodTypeBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreCommentListBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreEvaluateScore;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreApi {
	@GET("android/food/getList")
	Observable<FoodAllListBean> getFoodAllList();

	/**
	 * The whole order goes out as one food_list string, and its format is built by the caller.
	 */
	@FormUrlEncoded
	@POST("android/order/save")
	Observable<RequestResBean> sendOrder(@Field("uid") String uid, @Field
			("food_list") String foodList);

	@GET("android/evaluate/getList")
	Observable<StoreCommentListBean> getStoreCommentList(@Query("page") String page);

	/**
	 * Overload that adds a uid query and calls the per-user endpoint. The page-only version reads
	 * the list for the whole store.
	 */
	@GET("android/evaluate/getListByUid")
	Observable<StoreCommentListBean> getStoreCommentList(@Query("page") String page, @Query
			("uid") String uid);

	/**
	 * storeCommentId is sent as evaluate_id, which names the comment being answered.
	 */
	@FormUrlEncoded
	@POST("android/evaluateReply/save")
	Observable<RequestResBean> evaluateReply(@Field("uid") String uid, @Field("evaluate_id") String
													 storeCommentId, @Field("reply_content") String content);

	/**
	 * The eid argument is sent in the id field.
	 */
	@FormUrlEncoded
	@POST("android/evaluateReply/delete")
	Observable<RequestResBean> deleteReply(@Field("uid") String uid, @Field
			("id") String eid);

	@GET("android/evaluate/shopEvaluateScore")
	Observable<StoreEvaluateScore> getStoreEvaluateScore();

	@GET("android/foodType/getList")
	Observable<FoodTypeBean> getFoodType();

	//获取餐单类型数据
	@GET("android/foodMenuSetting/getMenuName")
	Observable<FoodMenuBean> getMenuName();

	//获取根据id获取的餐单中的菜单数据
	@FormUrlEncoded
	@POST("android/foodMenuSetting/getFoodByMenuId")
	Observable<FoodAllListBean> getFoodByMenuId(@Field("menu_id") String menuId);
}
