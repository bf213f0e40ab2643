package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.0.x's OnRefreshListener: called when a pull down refreshes. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
