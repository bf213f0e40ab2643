/*
 * Cart list adapter. Its data list starts empty and is grown and shrunk from outside through
 * getData(). Each row shows the food name with its count and the line total.
 */
package com.k.neleme.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k.neleme.R;
import com.k.neleme.bean.FoodBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The cart: its data are the foods with a count above zero.
 */
public class CarAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    public CarAdapter() {
        super(R.layout.neleme_item_car, new ArrayList<FoodBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
        // The line total is price times count in BigDecimal, so price 12.5 with count 3 gives
        // exactly 37.5 with no double rounding.
        helper.setText(R.id.car_name, item.getName() + " ×" + item.getSelectCount())
                .setText(R.id.car_price, "¥" + item.getPrice().multiply(BigDecimal.valueOf(item.getSelectCount())));
    }
}
