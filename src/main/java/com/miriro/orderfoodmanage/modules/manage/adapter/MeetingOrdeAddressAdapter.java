/*
 * Binds each dining place offered for meeting bookings to one centred text row that shows only its
 * name. The layout is fixed in the constructor, and the adapter library calls convert once for
 * each row it binds.
 */
package com.miriro.orderfoodmanage.modules.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingAddressBean;

import java.util.List;

/**
 * description: 会议订餐用餐地点列表适配器
 */
public class MeetingOrdeAddressAdapter extends BaseQuickAdapter<MeetingAddressBean.DataBean
        .ListBean, BaseViewHolder> {


    public MeetingOrdeAddressAdapter(List<MeetingAddressBean.DataBean.ListBean> data) {
        super(R.layout.layout_item_textview_center, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MeetingAddressBean.DataBean.ListBean item) {
        // Joining with an empty string turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.tvTitle,""+item.getName());
    }

}
