/*
 * Binds FlashActivity's flashLayout field to the view with id flash_layout, searching the window's
 * decor view when no root is given. unbind clears the field and throws IllegalStateException if it
 * is called a second time.
 */
package com.miriro.orderfoodmanage.modules.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target) {
    // Uses the whole window's view tree as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    target.flashLayout = Utils.findRequiredViewAsType(source, R.id.flash_layout, "field 'flashLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashLayout = null;
  }
}
