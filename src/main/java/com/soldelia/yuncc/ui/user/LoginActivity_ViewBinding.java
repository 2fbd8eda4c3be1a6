/*
 * Connects LoginActivity's fields and its onViewClicked handler to views in the inflated layout,
 * and undoes that in unbind. Three views send their clicks to the same handler, which switches on
 * the view id. The login button is also stored in a field, so it is looked up once and then cast.
 * Missing views or wrong types fail at bind time rather than later.
 */
package com.soldelia.yuncc.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;
import com.galrito.widge.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each click view is kept so unbind can detach its listener.
   */
  private View view7f090128;

  private View view7f0900c8;

  private View view7f090272;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", ClearEditText.class);
    target.signEt = Utils.findRequiredViewAsType(source, R.id.sign_et, "field 'signEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onViewClicked'");
    // One lookup serves both the field and the click binding; the cast checks that the view is a
    // TextView.
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    view7f090128 = view;
    // Debounced, so taps on login in quick succession are collapsed into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onViewClicked'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onViewClicked'");
    view7f090272 = view;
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
    LoginActivity target = this.target;
    // Clearing twice throws. The fields and listeners are then released so the views no longer
    // point back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.signEt = null;
    target.loginTv = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
