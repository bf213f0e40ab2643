package com.miriro.orderfoodmanage.modules.manage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.ManageApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.modules.manage.adapter.OrderDateStatisticAdapter;
import com.miriro.orderfoodmanage.modules.manage.bean.OrderDateStatisticBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;

/**
 * 订餐统计：每天一行，含三个餐次
 */
public class OrderStatisticActivity extends BaseActivity {

    private OrderDateStatisticAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_statistic;
    }

    @Override
    protected void init() {
        initHeadActionBar();
        setHeadActionTitle("订餐统计");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvOrderStatistic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. The rows come from the single request below, which is sent once when the
        // screen opens.
        mAdapter = new OrderDateStatisticAdapter(this, null);
        recyclerView.setAdapter(mAdapter);
        // There is no refresh, so reopening the screen is the only way to reload.
        ApiStore.createApi(ManageApi.class).getOrderStatistic()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<OrderDateStatisticBean>() {
                    @Override
                    public void onNext(OrderDateStatisticBean bean) {
                        // Code "0" replaces the whole list. Otherwise only the server message is
                        // shown.
                        if (bean.getCode().equals("0")) {
                            mAdapter.setNewData(bean.getData().getList());
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }
                });
    }
}
