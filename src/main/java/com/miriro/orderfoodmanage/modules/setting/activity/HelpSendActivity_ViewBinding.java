/*
 * Attaches HelpSendActivity's two EditText fields to the views with matching ids under a source
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that source.
 */
package com.miriro.orderfoodmanage.modules.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class HelpSendActivity_ViewBinding implements Unbinder {
  private HelpSendActivity target;

  @UiThread
  public HelpSendActivity_ViewBinding(HelpSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpSendActivity_ViewBinding(HelpSendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if the id is missing or the view is
    // not an EditText.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.help_content_edit, "field 'editContent'", EditText.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.help_title_edit, "field 'editTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpSendActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.editTitle = null;
  }
}
