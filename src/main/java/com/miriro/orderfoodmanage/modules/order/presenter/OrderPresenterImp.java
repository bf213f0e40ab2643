/*
 * Passes its OrderContract.View to BasePresenterImpl in the constructor, so the screen that
 * implements the view must be supplied when the presenter is created.
 */
package com.miriro.orderfoodmanage.modules.order.presenter;

import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.modules.order.contract.OrderContract;

/**
 * Implements OrderContract. getInfo currently performs no request.
 */
public class OrderPresenterImp extends BasePresenterImpl<OrderContract.View> implements OrderContract.Presenter {

    public OrderPresenterImp(OrderContract.View view) {
        super(view);
    }

    @Override
    public void getInfo(String orderNum) {

    }
}
