/*
 * Declares the presenter requests for meeting meal bookings, which load the dining places and save
 * an order. It also declares the view callbacks that take the address list or the save result.
 */
package com.miriro.orderfoodmanage.modules.manage.contract;

import com.miriro.orderfoodmanage.base.BasePresenter;
import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingAddressBean;

public class MeetingOrderContract {

    /**
     * Every saveMeetingOrder argument, head count and time included, is passed as a string.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取用餐住址
         */
        public void getAddress();

        /**
         * 保存会议订餐
         */
        public void saveMeetingOrder(String uid,String bookTime,
                                     String bookAddress,String personNumber,String content);
    }

    public interface View extends BaseView {
        void getAddressRes(MeetingAddressBean addressBean);
        void saveOrderRes(RequestResBean requestResBean);
    }

}
