/*
 * Lists system notices in pages of 10 inside the pull-to-refresh layout that
 * CommonSmartRefreshActivity provides. onCreate sets up the list and the refresh listener, then
 * initData attaches SystemNoticeAdapter and loads page 1. A refresh resets page to 1 and replaces
 * the adapter's data, while load-more advances page and appends. Both go through getNoticeInfo and
 * the shared page field.
 */
package com.miriro.orderfoodmanage.modules.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriro.orderfoodmanage.api.AppRequst;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.modules.base.CommonSmartRefreshActivity;
import com.miriro.orderfoodmanage.modules.setting.adapter.SystemNoticeAdapter;
import com.miriro.orderfoodmanage.modules.setting.bean.SystemNoticeBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 功能：系统消息列表
 */
public class SystemNoticeActivity extends CommonSmartRefreshActivity {
    SystemNoticeAdapter mAdapter;
    /**
     * The 1-based page number sent to the server. onResponse also reads it to decide whether the
     * reply replaces the list or is appended to it.
     */
    private int page = 1;
    /**
     * This list is never filled or read.
     */
    private ArrayList<SystemNoticeBean> mFileListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initHeadActionBar();
        setHeadActionTitle("系统通知");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SystemNoticeActivity.this));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the first load-more after page 1
                // asks for page 2 and its reply is appended.
                page ++;
                getNoticeInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onResponse replace the list with the new first page.
                page = 1;
                getNoticeInfo();
            }
        });
    }

    private void initData() {
        // Starts with null data, and the first reply fills it through setNewData.
        mAdapter = new SystemNoticeAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        getNoticeInfo();
    }

    private void getNoticeInfo() {
        // The callback is handed to AppRequst.getNoticeInfo below; it shows the progress and ends
        // the refresh on an answer and on an error.
        RequestCallback<SystemNoticeBean> callback = new RequestCallback<SystemNoticeBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgress();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                hideProgress();
                // Both finish calls run whichever action started the request, so neither indicator
                // is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(SystemNoticeBean response, int i) {
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // page is read when the reply arrives, not when the request was sent.
                if (page == 1) {
                    mAdapter.setNewData(response.getContent());
                } else {
                    mAdapter.addData(response.getContent());
                }
            }
        };
        // Sends page as a string with a fixed page size of "10". After two load-mores, for
        // example, it asks for page "3" with size "10".
        AppRequst.getNoticeInfo(String.valueOf(page), "10", callback);
    }
}
