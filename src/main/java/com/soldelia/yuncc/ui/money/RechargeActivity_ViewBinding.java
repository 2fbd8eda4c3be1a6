/*
 * Connects RechargeActivity's two CheckBoxes and the amount EditText to views in its layout.
 * Clicks on the WeChat row, the Alipay row and the apply button are all sent to onViewClicked,
 * which tells them apart by id. unbind clears the fields and detaches the listeners, and may be
 * called only once.
 */
package com.soldelia.yuncc.ui.money;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131296865;

  private View view2131296879;

  private View view2131296352;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view is not of the stated type, so these fields
    // must stay CheckBoxes and an EditText to match the layout.
    target.weixinCheck = Utils.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixinCheck'", CheckBox.class);
    target.zhifubaoCheck = Utils.findRequiredViewAsType(source, R.id.zhifubao_check, "field 'zhifubaoCheck'", CheckBox.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.weixin_apply, "method 'onViewClicked'");
    // The view is kept so unbind can detach this listener.
    view2131296865 = view;
    // The debouncing listener ignores a rapid second tap rather than running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_apply, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply, "method 'onViewClicked'");
    view2131296352 = view;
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
    RechargeActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinCheck = null;
    target.zhifubaoCheck = null;
    target.et_money = null;

    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
