/*
 * Binds MyOrderDetailActivity's view fields to the views in its layout and wires click handling,
 * following the Butterknife ViewBinding pattern. The constructor looks up each required view by id
 * under a root view and assigns it to the activity's matching field. For the QR image and the
 * action button, it also installs a DebouncingOnClickListener that forwards the click to
 * onViewClicked. Those two views are kept in fields here so unbind can detach their listeners.
 * unbind reverses the work once: it clears the activity's fields and the listeners, and a second
 * call throws.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null.
   */
  private MyOrderDetailActivity target;

  /**
   * These two views carry click listeners. They are kept so unbind can remove the listeners after
   * the activity's own fields are cleared.
   */
  private View ivQrcodeView;
  private View btnActionView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set before this runs.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.ivStoreImg, "field 'ivStoreImg'", ImageView.class);
    // The QR image is looked up once as a plain View. That one reference then gets the listener,
    // is cast into the field, and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ivQrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a quick double tap does not open two screens. The clicked view is passed
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tvConsumeNum, "field 'tvConsumeNum'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tvBuyTime, "field 'tvBuyTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // Same pattern as the QR image: the action button gets a debounced listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException rather than touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreImg = null;
    target.ivQrcode = null;
    target.tvStoreName = null;
    target.mRecyclerView = null;
    target.tvGoodNum = null;
    target.tvTotalMoney = null;
    target.tvUseTime = null;
    target.tvConsumeNum = null;
    target.tvRule = null;
    target.tvOrderNum = null;
    target.tvStatus = null;
    target.tvUserName = null;
    target.tvBuyTime = null;
    target.tvMessage = null;
    target.btnAction = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
