/*
 * Shows the announcements screen. It sets the header title, gives the inherited list a vertical
 * layout and turns off load-more. It then starts a pull-to-refresh and closes it three seconds
 * later with a toast saying there are no announcements. onCreate runs initView and then initData,
 * after the base class has set up the inherited refresh layout and list.
 */
package com.miriro.orderfoodmanage.modules.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.modules.base.CommonSmartRefreshActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 消息公告
 */
public class NewsInfoActivity extends CommonSmartRefreshActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initHeadActionBar();
        setHeadActionTitle("消息公告");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only pull-down refresh stays available; scrolling to the end triggers no loading.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
        // autoRefresh starts the refresh animation at once, without waiting for the user to pull.
        refreshLayout.autoRefresh();
        // After 3000 ms the refresh is ended and the toast is shown, whatever happened in the
        // meantime.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                toast("暂无消息公告信息");

            }
        }, 3000);

    }

    private void initData() {


    }


    private void getInfo() {
        // The only message shown to the user comes from the error path, a toast saying the fetch
        // failed.
        RequestCallback callback = new RequestCallback<RequestResBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                toast("获取信息失败");
            }

            @Override
            public void onResponse(RequestResBean response, int id) {
            }
        };

    }

}
