/*
 * Binds order statistic rows to the item_order_statistic_list layout and sets only the
 * spent-amount text of each row.
 */
package com.miriro.orderfoodmanage.modules.manage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;
import java.util.Random;

/**
 * description: 点餐统计历史列表的适配器
 */
public class OrderStatisticAdapter extends BaseQuickAdapter<RequestResBean, BaseViewHolder> {
    private Context mContext;

    public OrderStatisticAdapter(Context context, List<RequestResBean> data) {
        super(R.layout.item_order_statistic_list, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RequestResBean item) {
        // The amount is a new random integer from 0 to 99 on each bind and is not read from the
        // item, so it changes whenever a row is bound again.
        helper.setText(R.id.tv_order_total_money, "消费金额:￥ " + new Random().nextInt(100));
    }

}
