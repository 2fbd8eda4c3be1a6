package com.soldelia.yuncc.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

/**
 * Binds MyJiangliFragment's list (ButterKnife's generated form, written by hand).
 */
public class MyJiangliFragment_ViewBinding implements Unbinder {
  private MyJiangliFragment target;

  @UiThread
  public MyJiangliFragment_ViewBinding(MyJiangliFragment target, View source) {
    this.target = target;

    // Throws when the layout has no recyclerView id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJiangliFragment target = this.target;
    // A second unbind throws; target is nulled first, so the check trips on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
