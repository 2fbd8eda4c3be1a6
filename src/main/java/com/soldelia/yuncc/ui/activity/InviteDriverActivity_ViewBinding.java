/*
 * Connects InviteDriverActivity's tabLayout and viewPager fields and forwards clicks on tv_yaoqing
 * to onViewClicked; unbind clears the fields, removes that listener and allows only one call.
 */
package com.soldelia.yuncc.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;
import com.google.android.material.tabs.TabLayout;

public class InviteDriverActivity_ViewBinding implements Unbinder {
  private InviteDriverActivity target;

  private View yaoqingView;

  @UiThread
  public InviteDriverActivity_ViewBinding(InviteDriverActivity target) {
    // Searching from the decor view lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDriverActivity_ViewBinding(final InviteDriverActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Stored in yaoqingView because unbind needs the same view to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "method 'onViewClicked'");
    yaoqingView = view;
    // The debouncing listener filters rapid repeated taps, which limits duplicate invite-code
    // requests.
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
    InviteDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
  }
}
