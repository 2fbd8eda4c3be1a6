/*
 * Wires InputUserInfoActivity's annotated fields and its click handler to views in the inflated
 * layout, and removes that wiring again in unbind. The constructor looks up each view by id and
 * fails at bind time if one is missing or has the wrong type. Clicks on the city selector and on
 * the next button both go to onViewClicked, which tells them apart by view id.
 */
package com.soldelia.yuncc.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class InputUserInfoActivity_ViewBinding implements Unbinder {
  private InputUserInfoActivity target;

  /**
   * Both click-target views are kept so unbind can remove the listeners installed here.
   */
  private View view7f0901b3;

  private View view7f090148;

  @UiThread
  public InputUserInfoActivity_ViewBinding(InputUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputUserInfoActivity_ViewBinding(final InputUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.referrer = Utils.findRequiredViewAsType(source, R.id.referrer, "field 'referrer'", EditText.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.selct_city, "method 'onViewClicked'");
    view7f0901b3 = view;
    // The debouncing listener collapses taps in quick succession into one call, so a quick double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view7f090148 = view;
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
    InputUserInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing. Nulling target first marks the binding as
    // cleared; the fields and listeners are then released so the views stop pointing back into the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNum = null;
    target.tvCity = null;
    target.referrer = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;

    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
