/*
 * Connects SystemSettingActivity's fields and click handling to views under a source view, and
 * undoes both in unbind. Each of the five clickable rows gets a DebouncingOnClickListener that
 * forwards to target.onClick. Each of those views is also kept in a private field so that unbind
 * can detach its listener. tvCache is bound as a field only, and layoutQrCode is wired for clicks
 * with no field on the activity.
 */
package com.miriro.orderfoodmanage.modules.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Kept only so that unbind can clear the listener; the matching activity field is nulled
   * separately.
   */
  private View layoutQuestionView;
  private View layoutOpinionView;
  private View layoutAboutView;
  private View layoutCacheView;
  private View qrCodeView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutQuestion, "field 'layoutQuestion' and method 'onClick'");
    target.layoutQuestion = Utils.castView(view, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
    layoutQuestionView = view;
    // DebouncingOnClickListener ignores a click that follows another before its re-enable is
    // posted to the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOpinion, "field 'layoutOpinion' and method 'onClick'");
    target.layoutOpinion = Utils.castView(view, R.id.layoutOpinion, "field 'layoutOpinion'", LinearLayout.class);
    layoutOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = Utils.castView(view, R.id.layoutAbout, "field 'layoutAbout'", LinearLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCache has no click handler, so it is only looked up and cast.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCache, "field 'layoutCache' and method 'onClick'");
    target.layoutCache = Utils.castView(view, R.id.layoutCache, "field 'layoutCache'", LinearLayout.class);
    layoutCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The required-view message names only the method, because no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.layoutQrCode, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // Unbinding twice throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutQuestion = null;
    target.layoutOpinion = null;
    target.layoutAbout = null;
    target.tvCache = null;
    target.layoutCache = null;

    // The listeners captured target, so removing them stops later clicks from calling onClick on
    // an activity whose fields are now null.
    layoutQuestionView.setOnClickListener(null);
    layoutQuestionView = null;
    layoutOpinionView.setOnClickListener(null);
    layoutOpinionView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutCacheView.setOnClickListener(null);
    layoutCacheView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
