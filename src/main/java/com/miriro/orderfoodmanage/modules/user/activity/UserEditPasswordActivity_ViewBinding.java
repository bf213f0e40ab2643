/*
 * Connects UserEditPasswordActivity's annotated fields to their views and wires the header's save
 * view to the activity's onClick through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the root for the search. unbind clears the fields and the click
 * listener, and can run only once, because a second call throws.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class UserEditPasswordActivity_ViewBinding implements Unbinder {
  private UserEditPasswordActivity target;

  private View headActionBothRighttitleView;

  @UiThread
  public UserEditPasswordActivity_ViewBinding(UserEditPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditPasswordActivity_ViewBinding(final UserEditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.head_action_both_righttitle, "field 'headActionBothRighttitle' and method 'onClick'");
    target.headActionBothRighttitle = Utils.castView(view, R.id.head_action_both_righttitle, "field 'headActionBothRighttitle'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    headActionBothRighttitleView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.editoldPasswrod = Utils.findRequiredViewAsType(source, R.id.editoldPasswrod, "field 'editoldPasswrod'", EditText.class);
    target.editnew1Passwrod = Utils.findRequiredViewAsType(source, R.id.editnew1Passwrod, "field 'editnew1Passwrod'", EditText.class);
    target.editnew2Passwrod = Utils.findRequiredViewAsType(source, R.id.editnew2Passwrod, "field 'editnew2Passwrod'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail the null check above.
    this.target = null;

    target.headActionBothRighttitle = null;
    target.editoldPasswrod = null;
    target.editnew1Passwrod = null;
    target.editnew2Passwrod = null;

    headActionBothRighttitleView.setOnClickListener(null);
    headActionBothRighttitleView = null;
  }
}
