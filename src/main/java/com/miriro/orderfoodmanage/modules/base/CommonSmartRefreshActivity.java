/*
 * Base screen for pages with a pull-to-refresh list. It supplies the shared layout, and init()
 * binds the RecyclerView and SmartRefreshLayout for subclasses to configure.
 */
package com.miriro.orderfoodmanage.modules.base;

import android.support.v7.widget.RecyclerView;

import com.miriro.orderfoodmanage.R;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 带刷新和列表的页面
 */
public abstract class CommonSmartRefreshActivity extends BaseActivity {

    public RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smartrefresh_material;
    }

    @Override
    protected void init() {
        mRecyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
    }
}
