/*
 * Connects OrderSendCommentActivity to its layout. The constructor finds the text field, the two
 * rating bars and the header's right title in a root view and wires that title's click to onClick.
 * The one-argument constructor uses the window's decor view as the root. Every lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind reverses all of it.
 */
package com.miriro.orderfoodmanage.modules.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class OrderSendCommentActivity_ViewBinding implements Unbinder {
  private OrderSendCommentActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewRightTitle;

  @UiThread
  public OrderSendCommentActivity_ViewBinding(OrderSendCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSendCommentActivity_ViewBinding(final OrderSendCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
    target.ratingStoreBar = Utils.findRequiredViewAsType(source, R.id.ratingStoreBar, "field 'ratingStoreBar'", RatingBar.class);
    target.ratingFoodBar = Utils.findRequiredViewAsType(source, R.id.ratingFoodBar, "field 'ratingFoodBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.head_action_both_righttitle, "method 'onClick'");
    viewRightTitle = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSendCommentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInfo = null;
    target.ratingStoreBar = null;
    target.ratingFoodBar = null;

    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
