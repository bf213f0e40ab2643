/*
 * Fills one row per statistics day with the date and, for three meal slots, the menu name, diner
 * count and dining rate. The slots are taken by position from the day's stat_menu_list: entries 0,
 * 1 and 2 go to the Zc, Wf and Wc views in that order.
 */
package com.miriro.orderfoodmanage.modules.manage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.manage.bean.OrderDateStatisticBean;

import java.util.List;

/**
 * description: 点餐统计历史列表的适配器
 */
public class OrderDateStatisticAdapter extends BaseQuickAdapter<OrderDateStatisticBean.DataBean
        .ListBean, BaseViewHolder> {
    /**
     * This private field hides the context field inherited from the base adapter.
     */
    private Context mContext;


    public OrderDateStatisticAdapter(Context context, List<OrderDateStatisticBean.DataBean.ListBean> data) {
        super(R.layout.item_order_statistic_date_list, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDateStatisticBean.DataBean.ListBean item) {
        // The list must hold at least three entries, because indexes 0 to 2 are read with no size
        // check. A shorter list throws IndexOutOfBoundsException during binding. Entries after the
        // third are not shown, and stat_food_list is not read here.
        List<OrderDateStatisticBean.DataBean.ListBean.StatMenuListBean> stat_menu_list = item.getStat_menu_list();
        helper.setText(R.id.tvDate, item.getDay())
                .setText(R.id.tvTitleZc, stat_menu_list.get(0).getMenu_name())
                .setText(R.id.tvContentZcUseNum, "就餐人数：" + stat_menu_list.get(0).getUse_num())
                .setText(R.id.tvContentZcUseRate, "就餐率：" + stat_menu_list.get(0).getRate())

                .setText(R.id.tvTitleWf, stat_menu_list.get(1).getMenu_name())
                .setText(R.id.tvContentWfUseNum, "就餐人数：" + stat_menu_list.get(1).getUse_num())
                .setText(R.id.tvContentWfRate, "就餐率：" + stat_menu_list.get(1).getRate())

                .setText(R.id.tvTitleWc, stat_menu_list.get(2).getMenu_name())
                .setText(R.id.tvContentWcUseNum, "就餐人数：" + stat_menu_list.get(2).getUse_num())
                .setText(R.id.tvContentWcRate, "就餐率：" + stat_menu_list.get(2).getRate());
    }

}
