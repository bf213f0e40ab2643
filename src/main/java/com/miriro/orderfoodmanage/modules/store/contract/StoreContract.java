/*
 * Declares the interfaces for the store screen. The presenter issues requests for food types, food
 * lists, comments, evaluation scores and order submission, and the view receives each parsed
 * result through the matching callback.
 */
package com.miriro.orderfoodmanage.modules.store.contract;

import com.miriro.orderfoodmanage.base.BasePresenter;
import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.modules.store.bean.FoodAllListBean;
import com.miriro.orderfoodmanage.modules.store.bean.FoodTypeBean;
import com.miriro.orderfoodmanage.modules.store.bean.SaveFoodBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreCommentListBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreEvaluateScore;

public class StoreContract {

    public interface View extends BaseView {
        void getTypeInfoRes(FoodTypeBean.DataBean data);

        /**
         * Receives the result of both getFoodListByMenu and getFoodListInfo.
         */
        void getFoodListRes(FoodAllListBean.DataBean data);

        void getStoreCommentListRes(StoreCommentListBean.DataBean data);

        void getStoreEvaluateScore(StoreEvaluateScore.DataBean data);

        void sendOrderRes(SaveFoodBean bean);
    }

    public interface Presenter extends BasePresenter {
        void getTypeInfo();

        void getFoodListByMenu(String menuId);

        void getFoodListInfo();

        void getStoreCommentInfo();

        void getStoreEvaluateScore();

        /**
         * The whole food list travels as a single string built by the caller.
         */
        void sendOrder(String uid, String foodList, String menuId);
    }

}
