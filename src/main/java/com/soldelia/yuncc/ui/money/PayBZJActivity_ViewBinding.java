/*
 * Connects PayBZJActivity's three view fields to views found in its layout. Clicks on the Alipay
 * row, the WeChat row and the pay button are all routed to onViewClicked, which tells them apart
 * by view id. unbind clears the fields and listeners again and can run only once.
 */
package com.soldelia.yuncc.ui.money;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class PayBZJActivity_ViewBinding implements Unbinder {
  private PayBZJActivity target;

  private View view2131296879;

  private View view2131296865;

  private View view2131296821;

  @UiThread
  public PayBZJActivity_ViewBinding(PayBZJActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBZJActivity_ViewBinding(final PayBZJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // these fields must stay RadioButtons to match the layout.
    target.weixinCheck = Utils.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixinCheck'", RadioButton.class);
    target.zhifubaoCheck = Utils.findRequiredViewAsType(source, R.id.zhifubao_check, "field 'zhifubaoCheck'", RadioButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifubao_apply, "method 'onViewClicked'");
    // The view is kept so unbind can remove this listener later.
    view2131296879 = view;
    // The debouncing listener ignores a rapid second tap instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_apply, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131296821 = view;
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
    PayBZJActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinCheck = null;
    target.zhifubaoCheck = null;
    target.tvPrice = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
