/*
 * Renders the same rows as MyOrderDetailAdapter, using the same item layout, but it is fed by the
 * order-detail bean. QrcodeActivity uses it to list the items of a scanned order in its popup.
 */
package com.miriro.orderfoodmanage.modules.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.order.bean.OrderDetailBean;
import com.k.neleme.utils.ImageManager;

import java.util.List;
import java.util.Locale;

public class OrderQrDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.DetailBean, BaseViewHolder> {

    private Context mContext;

    public OrderQrDetailAdapter(Context context, List<OrderDetailBean.DataBean.DetailBean> data) {
        super(R.layout.item_myorder_detial_good_list, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.DetailBean item) {
        helper.setText(R.id.tvGoodName, item.getName())
                .setText(R.id.tvCount, "x" + item.getNum())
                .setText(R.id.tvGoodMoney, "总价：￥" + String.format(Locale.US, "%.2f", Double.valueOf(item.getNum()) * Double.valueOf(item.getPrice())));

        ImageView goodImage = helper.getView(R.id.ivGoodImg);
        // Loads the item image with corner radius 8 through the shared image manager, using the
        // context kept at construction.
        ImageManager.getManager(mContext).loadRoundedImage(item.getImage_path(), 8, goodImage);

    }
}
