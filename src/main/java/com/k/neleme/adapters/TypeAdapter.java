/*
 * Category column of the goods page. Each row shows a type name and is painted white when its key
 * matches the last pick. A click stores that key, redraws every row and tells the food adapter to
 * filter by it.
 */
package com.k.neleme.adapters;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k.neleme.R;
import com.k.neleme.bean.TypeBean;

import java.util.ArrayList;

/**
 * The type list of the goods page; picking a type shows only its foods in the food list.
 */
public class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    private final FoodAdapter foodAdapter;
    /**
     * Key of the picked type; it stays null until a row is clicked, so at first no row is
     * highlighted.
     */
    private String selectType;

    public TypeAdapter(FoodAdapter foodAdapter) {
        super(R.layout.neleme_item_type, new ArrayList<TypeBean>());
        this.foodAdapter = foodAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBean item) {
        helper.setText(R.id.type_name, item.getName());
        View view = helper.getView(R.id.type_name);
        view.setBackgroundColor(item.getType() != null && item.getType().equals(selectType) ? Color.WHITE : Color.TRANSPARENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type whose key is null clears the filter, because showType(null) lists every
                // food.
                selectType = item.getType();
                notifyDataSetChanged();
                foodAdapter.showType(selectType);
            }
        });
    }
}
