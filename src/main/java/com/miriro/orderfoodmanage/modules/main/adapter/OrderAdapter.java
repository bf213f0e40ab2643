/*
 * Row binding for the order list. Each row shows the order number, time, a status label, the total
 * and a cancel button. The cancel click is registered as a child click for the adapter's owner to
 * handle.
 */
package com.miriro.orderfoodmanage.modules.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;

import java.util.List;
import java.util.Locale;

/**
 * 我的订单列表：订单编号、下单时间、状态、总价，待消费的订单可以取消
 */
public class OrderAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean.ListBean, BaseViewHolder> {

    public OrderAdapter(Context context, List<MyOrderListBean.DataBean.ListBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBean.ListBean item) {
        // The total sums num times price over the details, both parsed from text; for example 2 ×
        // 12.5 plus 1 × 3 gives 28, shown as 28.00.
        double money = 0;
        for (MyOrderListBean.DataBean.ListBean.DetailBean detailBean : item.getDetail()) {
            money = money + Double.valueOf(detailBean.getNum()) * Double.valueOf(detailBean.getPrice());
        }
        // Status "0" shows 待消费 and the cancel button, "1" shows 已消费, and any other value shows an
        // empty label.
        boolean waiting = "0".equals(item.getStatus());
        helper.setText(R.id.tvOrderNum, "订单编号 ：" + item.getOrder_number())
                .setText(R.id.tvBuyTime, "下单时间 ：" + item.getOrder_time())
                .setText(R.id.tvStatus, waiting ? "待消费" : "1".equals(item.getStatus()) ? "已消费" : "")
                .setText(R.id.tvTotalMoney, "总价 ：" + String.format(Locale.US, "%.2f", money))
                .setGone(R.id.btnCancel, waiting)
                .addOnClickListener(R.id.btnCancel);
    }
}
