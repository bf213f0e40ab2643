/*
 * Declares the presenter requests for meal verification: fetching an order's details, and
 * verifying a normal order or a leader order. It also declares the view callbacks that take either
 * an order detail or a generic result bean.
 */
package com.miriro.orderfoodmanage.modules.manage.contract;

import com.miriro.orderfoodmanage.base.BasePresenter;
import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.order.bean.OrderDetailBean;

/**
 *  就餐核验
 */

public class FoodVerifyContract {

    public interface Presenter extends BasePresenter {
        /**
         * 根据订单订餐核验
         */
        public void getOrderInfo(String uid,String orderId);
        /**
         * 核验
         */
        public void verifyOrder(String orderId);
        /**
         * 领导订单核验
         */
        public void verifyLeaderOrder(String orderId);
    }

    public interface View extends BaseView {
        /**
         * Receives the full order detail, while the two verify callbacks only get a generic
         * result.
         */
        public void  orderInfo(OrderDetailBean orderDetailBean);
        void  verifyOrderRes(RequestResBean requestResBean);
        void  verifyLeaderOrder(RequestResBean requestResBean);
    }

}
