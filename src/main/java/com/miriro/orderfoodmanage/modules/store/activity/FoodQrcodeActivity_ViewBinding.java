/*
 * Connects FoodQrcodeActivity's six view fields to the views in its layout and releases them
 * again. The constructors look up each view by id under a root view and cast it to its field type.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.miriro.orderfoodmanage.modules.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class FoodQrcodeActivity_ViewBinding implements Unbinder {
  private FoodQrcodeActivity target;

  @UiThread
  public FoodQrcodeActivity_ViewBinding(FoodQrcodeActivity target) {
    // With only the activity given, the window's decor view is the root searched, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodQrcodeActivity_ViewBinding(FoodQrcodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodMoney, "field 'tvGoodMoney'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvFoodCode = Utils.findRequiredViewAsType(source, R.id.tvFoodCode, "field 'tvFoodCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodQrcodeActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.tvCount = null;
    target.tvGoodMoney = null;
    target.tvUseTime = null;
    target.tvFoodCode = null;
    target.ivQrCode = null;
  }
}
