/*
 * Connects WalletActivity to its layout: the constructor assigns the three balance labels into the
 * activity's fields, then finds the five clickable views and gives each a debouncing listener that
 * forwards to onViewClicked. Each clickable view is also kept in its own field so unbind can later
 * detach the listeners and drop every reference. The one-argument constructor uses the activity's
 * window decor view as the search root.
 */
package com.soldelia.yuncc.ui.money;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a second unbind call is detected.
   */
  private WalletActivity target;

  private View view2131296876;

  private View view2131296574;

  private View view2131296611;

  private View view2131296655;

  private View view2131296784;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the layout lacks the id, so a
    // layout change without a matching view stops the activity at bind time.
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.baozhengjin = Utils.findRequiredViewAsType(source, R.id.baozhengjin, "field 'baozhengjin'", TextView.class);
    target.shenhezhong = Utils.findRequiredViewAsType(source, R.id.shenhezhong, "field 'shenhezhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    view2131296784 = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue_list, "method 'onViewClicked'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank, "method 'onViewClicked'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bzj, "method 'onViewClicked'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    view2131296655 = view;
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
    WalletActivity target = this.target;
    // A second unbind call throws here rather than failing later on the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yue = null;
    target.baozhengjin = null;
    target.shenhezhong = null;

    // Listeners are removed before the fields are nulled so the views no longer reference the
    // activity through them.
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
