/*
 * Connects WithdrawActivity to its layout: the constructor assigns the name, bank and amount views
 * into the activity's fields and gives the submit view a debouncing listener that calls
 * onViewClicked. The submit view is kept in a field so unbind can remove its listener and release
 * every reference; calling unbind a second time throws.
 */
package com.soldelia.yuncc.ui.money;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131296752;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the activity's decor view, so every lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // name resolves through com.galrito.base.R, while the others use com.soldelia.ycc.R, matching the
    // activity's annotations.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.bank_num, "field 'bankNum'", TextView.class);
    target.keti = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.keti, "field 'keti'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.submit, "method 'onViewClicked'");
    view2131296752 = view;
    // Debouncing drops a repeat tap made before the first is handled, so one tap sends one
    // withdrawal request.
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
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.bankName = null;
    target.bankNum = null;
    target.keti = null;
    target.etMoney = null;

    // The listener is cleared before the field is nulled so the submit view stops referencing the
    // activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
