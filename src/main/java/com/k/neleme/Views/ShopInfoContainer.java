package com.k.neleme.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.k.neleme.R;

/**
 * Shop header of the shop screen: background, logo, name and a one-line summary. The screens fill
 * the public views themselves.
 */
public class ShopInfoContainer extends FrameLayout {
    public ImageView iv_shop;
    public ImageView iv_shop_bg;
    public TextView shop_name;
    public TextView shop_sum;

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public ShopInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the header's views become children of this container, so the
        // lookups below find them.
        inflate(context, R.layout.neleme_view_shopcontainer, this);
        iv_shop = (ImageView) findViewById(R.id.iv_shop);
        iv_shop_bg = (ImageView) findViewById(R.id.iv_shop_bg);
        shop_name = (TextView) findViewById(R.id.shop_name);
        shop_sum = (TextView) findViewById(R.id.shop_sum);
    }
}
