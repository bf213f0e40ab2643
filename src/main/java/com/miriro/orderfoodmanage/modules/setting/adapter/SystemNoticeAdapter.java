/*
 * Shows notice entries in a RecyclerView through BaseQuickAdapter, inflating
 * item_system_notice_adapter for each row and filling it from one SystemNoticeBean.ContentBean.
 */
package com.miriro.orderfoodmanage.modules.setting.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.setting.bean.SystemNoticeBean;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean.ContentBean, BaseViewHolder> {

    public SystemNoticeAdapter(Context mContext, List<SystemNoticeBean.ContentBean> mData) {
        super(R.layout.item_system_notice_adapter,mData);
        // The context goes into the base adapter's own field, after super has taken the layout and
        // list.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeBean.ContentBean item) {
        // Msg and CreateTime are shown as raw strings, with no formatting.
        helper.setText(R.id.tvTitle, item.getMsg());
        helper.setText(R.id.tvTime, item.getCreateTime());
    }
}
