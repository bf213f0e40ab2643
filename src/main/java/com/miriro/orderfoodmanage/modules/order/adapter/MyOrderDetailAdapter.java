/*
 * Fills one list row per line item of an order from the order list. Each row shows the item's
 * name, its quantity, its line total and a rounded image. The context is kept only for the image
 * loader.
 */
package com.miriro.orderfoodmanage.modules.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.main.bean.MyOrderListBean;
import com.k.neleme.utils.ImageManager;

import java.util.List;
import java.util.Locale;

public class MyOrderDetailAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean.ListBean.DetailBean, BaseViewHolder> {


    private Context mContext;

    public MyOrderDetailAdapter(Context context, List<MyOrderListBean.DataBean.ListBean.DetailBean> data) {
        super(R.layout.item_myorder_detial_good_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBean.ListBean.DetailBean item) {

        // The line total is num times price, both converted with Double.valueOf. It is formatted
        // to two decimals with Locale.US, so the separator is a dot on any device: num 3 and price
        // 2.5 show 总价：￥7.50.
        helper.setText(R.id.tvGoodName, item.getName())
                .setText(R.id.tvCount, "x" + item.getNum())
                .setText(R.id.tvGoodMoney, "总价：￥" + String.format(Locale.US, "%.2f", Double.valueOf(item.getNum()) * Double.valueOf(item.getPrice())));

        ImageView goodImage = helper.getView(R.id.ivGoodImg);
        // 8 is the corner radius passed to the image manager, in whatever unit that manager uses.
        ImageManager.getManager(mContext).loadRoundedImage(item.getImage_path(), 8, goodImage);

    }


}
