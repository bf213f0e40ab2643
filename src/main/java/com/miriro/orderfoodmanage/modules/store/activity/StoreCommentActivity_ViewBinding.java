package com.miriro.orderfoodmanage.modules.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miriro.orderfoodmanage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreCommentActivity_ViewBinding implements Unbinder {
  private StoreCommentActivity target;

  @UiThread
  public StoreCommentActivity_ViewBinding(StoreCommentActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCommentActivity_ViewBinding(StoreCommentActivity target, View source) {
    this.target = target;

    // Required views: a missing id or a view of another type throws while binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so the activity is no longer held after this.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
