/*
 * Declares a view callback that receives a PayCheckBean together with a message string.
 */
package com.miriro.orderfoodmanage.modules.pay.view;

import com.miriro.orderfoodmanage.base.BaseView;
import com.miriro.orderfoodmanage.modules.pay.bean.PayCheckBean;

public interface ICheckPayView extends BaseView {
    void checkPay(PayCheckBean response,String msg);
}
