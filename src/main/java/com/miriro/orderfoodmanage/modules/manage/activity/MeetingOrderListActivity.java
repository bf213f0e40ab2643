package com.miriro.orderfoodmanage.modules.manage.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.ManageApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.base.CommonSmartRefreshActivity;
import com.miriro.orderfoodmanage.modules.manage.adapter.MeetingOrderListAdapter;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingOrderListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 会议订单
 */
public class MeetingOrderListActivity extends CommonSmartRefreshActivity {

    private MeetingOrderListAdapter mAdapter;
    /**
     * Page numbers start at 1. Refresh resets the page to 1 and load-more increments it.
     */
    private int page = 1;

    @Override
    protected void init() {
        super.init();
        initHeadActionBar();
        setHeadActionTitle("会议订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingOrderListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Lets the user pull up to get the next page.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request, because getMeetingOrderList builds its request from
                // page.
                page ++;
                getMeetingOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to 1 so that onNext replaces the list instead of appending to it.
                page = 1;
                getMeetingOrderList();
            }
        });
        getMeetingOrderList();
    }

    /**
     * A refresh and a load-more both use this method, and page decides what the answer does to the
     * list.
     */
    private void getMeetingOrderList() {
        ApiStore.createApi(ManageApi.class).getMeetingOrderList(String.valueOf(page), SharePreferenceUtils.getUserID())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<MeetingOrderListBean>() {
                    @Override
                    public void onNext(MeetingOrderListBean bean) {
                        // The same callback serves refresh and load-more, so both indicators are
                        // stopped on every answer.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Code "0" means success. Any other code only shows the message and leaves
                        // the list as it was.
                        if (!bean.getCode().equals("0")) {
                            toast(bean.getMsg());
                        } else if (page == 1) {
                            mAdapter.setNewData(bean.getData().getList());
                        } else {
                            mAdapter.addData(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also stops both indicators, so neither keeps spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        toast(e.getMessage());
                    }
                });
    }
}
