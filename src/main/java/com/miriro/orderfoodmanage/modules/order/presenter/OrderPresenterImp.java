package com.miriro.orderfoodmanage.modules.order.presenter;

import com.miriro.orderfoodmanage.base.BasePresenterImpl;
import com.miriro.orderfoodmanage.modules.example.contract.ExampleContract;

/**
 * Implements ExampleContract, not OrderContract. getInfo currently performs no request.
 */
public class OrderPresenterImp extends BasePresenterImpl<ExampleContract.View> implements ExampleContract.Presenter {

    public OrderPresenterImp(ExampleContract.View view) {
        super(view);
    }

    @Override
    public void getInfo(String orderNum) {

    }
}
