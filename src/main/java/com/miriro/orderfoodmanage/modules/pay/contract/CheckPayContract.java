/*
 * Pairs the view and presenter interfaces for the pay check: the presenter's checkPay starts the
 * work, and the view receives the resulting PayCheckBean through getCheckPayres.
 */
package com.miriro.orderfoodmanage.modules.pay.contract;

import com.miriro.orderfoodmanage.base.BasePresenter;
import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.modules.pay.bean.PayCheckBean;

public class CheckPayContract {
    public interface View extends BaseView {
        void getCheckPayres(PayCheckBean payCheckBean);

    }

    public interface Presenter extends BasePresenter {
        void checkPay(String licode, String aesToken);

    }
}
