package com.miriro.orderfoodmanage.modules.manage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.ManageApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.manage.adapter.MeetingOrderListAdapter;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingOrderListBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;

/**
 * 会议订单
 */
public class MeetingOrderListActivity extends BaseActivity {

    private MeetingOrderListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_order_list;
    }

    @Override
    protected void init() {
        initHeadActionBar();
        setHeadActionTitle("会议订单");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvMeetingOrderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingOrderListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        ApiStore.createApi(ManageApi.class).getMeetingOrderList("1", SharePreferenceUtils.getUserID())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<MeetingOrderListBean>() {
                    @Override
                    public void onNext(MeetingOrderListBean bean) {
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
