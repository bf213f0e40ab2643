package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.0.x's SpinnerStyle: maps to the served 2.0.6 SpinnerStyle. */
public enum SpinnerStyle {
    Scale(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);

    public final com.scwang.smart.refresh.layout.constant.SpinnerStyle style;

    SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle style) {
        this.style = style;
    }
}
