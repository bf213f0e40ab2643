/*
 * Binds MyOrderQrcodeActivity's six view fields to its layout in the Butterknife style, with no
 * click handling. The constructors look up each view by id under a root view, and unbind clears
 * those fields once, throwing if it is called again.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class MyOrderQrcodeActivity_ViewBinding implements Unbinder {
  private MyOrderQrcodeActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be in
   * place.
   */
  @UiThread
  public MyOrderQrcodeActivity_ViewBinding(MyOrderQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderQrcodeActivity_ViewBinding(MyOrderQrcodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, and the
    // quoted field name appears in the message.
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
    MyOrderQrcodeActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of clearing fields
    // that are already null.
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
