/*
 * Connects HomeFragment's view fields to views found under a given root and routes clicks on the
 * state container and the location icon to HomeFragment.onClick. The constructor does all lookups
 * and listener setup; unbind nulls the same fields and removes those two listeners, and it may be
 * called only once.
 */
package com.soldelia.yuncc.ui.MainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View stateContainerView;

  private View ivLocationView;

  /**
   * Each required lookup fails with the quoted description if the id is not found under source, so
   * a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.state_container, "field 'stateContainer' and method 'onClick'");
    target.stateContainer = Utils.castView(view, R.id.state_container, "field 'stateContainer'", LinearLayout.class);
    stateContainerView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.dot = null;
    target.stateContainer = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.ivLocation = null;
    target.tvLocation = null;

    // Removing the listeners drops the views' references to the fragment.
    stateContainerView.setOnClickListener(null);
    stateContainerView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
