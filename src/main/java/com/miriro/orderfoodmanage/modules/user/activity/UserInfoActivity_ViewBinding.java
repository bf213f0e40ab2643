/*
 * Connects a UserInfoActivity to its layout. The constructor looks up each view by resource id,
 * stores it in the matching activity field, and hooks clicks on the sex row to the activity's
 * onViewClicked. unbind reverses that work: it clears every field the constructor set and detaches
 * the listener. The calls must come in order, bind once and then unbind once. Between those two
 * calls the binding keeps its own reference to the target and to the clickable row.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View layoutSexView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view has another type.
    // The quoted text names the field in that error message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", EditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvNumber'", EditText.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    View view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onViewClicked'");
    // Kept so unbind can later remove the listener from this same view.
    layoutSexView = view;
    // The debouncing listener ignores extra taps that arrive before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the activity once unbinding finishes.
    this.target = null;

    target.ivUserHead = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvDepartment = null;
    target.tvNumber = null;
    target.tvTag = null;
    target.btnSave = null;

    // Removing the listener drops the anonymous class, which captures the activity through target.
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
  }
}
