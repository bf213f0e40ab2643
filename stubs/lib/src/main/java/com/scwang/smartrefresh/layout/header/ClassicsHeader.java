package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.util.Date;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's ClassicsHeader: the served 2.0.6 ClassicsHeader under
 * the 1.0.x name, usable as a layout child of SmartRefreshLayout.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ClassicsHeader setLastUpdateTime(Date time) {
        super.setLastUpdateTime(time);
        return this;
    }

    @Override
    public ClassicsHeader setTimeFormat(DateFormat format) {
        super.setTimeFormat(format);
        return this;
    }
}
