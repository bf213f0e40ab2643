/*
 * Pairs the view and presenter for order info: the presenter takes an order number in getInfo, and
 * the view accepts a PayCheckBean through getInfoRes.
 */
package com.miriro.orderfoodmanage.modules.order.contract;

import com.miriro.orderfoodmanage.base.BasePresenter;
import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.modules.pay.bean.PayCheckBean;

public class OrderContract {

    public interface View extends BaseView {
        void getInfoRes(PayCheckBean response);
    }


    public interface Presenter extends BasePresenter {
        void getInfo(String orderNum);
    }
}
