/*
 * Wires a PayBottomView to its inflated layout. The constructor looks up the two RadioButtons by
 * id and assigns them into the target's fields. It then attaches a debouncing click listener to
 * each of three views, and every listener forwards to target.onViewClicked. Those three views are
 * kept in fields only so unbind can detach their listeners later. unbind nulls the target's fields
 * and may run once.
 */
package com.soldelia.yuncc.ui.view;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class PayBottomView_ViewBinding implements Unbinder {
  private PayBottomView target;

  private View view7f080107;

  private View view7f080109;

  private View view7f080102;

  @UiThread
  public PayBottomView_ViewBinding(PayBottomView target) {
    // The target is itself the root View here, so every lookup searches inside it.
    this(target, target);
  }

  @UiThread
  public PayBottomView_ViewBinding(final PayBottomView target, View source) {
    this.target = target;

    View view;
    target.zhifubaoCheck = Utils.findRequiredViewAsType(source, R.id.zhifubao_check, "field 'zhifubaoCheck'", RadioButton.class);
    target.weixinCheck = Utils.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixinCheck'", RadioButton.class);
    // findRequiredView throws when the id is absent from the layout and names the method in its
    // message, so layout ids and bound members must match.
    view = Utils.findRequiredView(source, R.id.weixin_apply, "method 'onViewClicked'");
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_apply, "method 'onViewClicked'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_apply, "method 'onViewClicked'");
    view7f080102 = view;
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
    PayBottomView target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhifubaoCheck = null;
    target.weixinCheck = null;

    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
