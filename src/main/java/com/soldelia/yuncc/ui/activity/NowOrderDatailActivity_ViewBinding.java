/*
 * Connects NowOrderDatailActivity's annotated fields to views in its layout and routes clicks on
 * four views to its onViewClicked. Construction looks up each view by id and writes it into the
 * activity's fields; views that take clicks are also kept here. unbind later nulls the activity's
 * fields and detaches those listeners, so it may run only once after construction.
 */
package com.soldelia.yuncc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.ui.view.CustomSlideToUnlockView;

public class NowOrderDatailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NowOrderDatailActivity target;

  /**
   * Views holding click listeners are kept so unbind can remove those listeners.
   */
  private View grabOrderView;
  private View priceDatailView;
  private View goStartView;
  private View goEndView;

  @UiThread
  public NowOrderDatailActivity_ViewBinding(NowOrderDatailActivity target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowOrderDatailActivity_ViewBinding(final NowOrderDatailActivity target, View source) {
    this.target = target;

    View view;
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.startAdress = Utils.findRequiredViewAsType(source, R.id.start_adress, "field 'startAdress'", TextView.class);
    target.startAdress2 = Utils.findRequiredViewAsType(source, R.id.start_adress2, "field 'startAdress2'", TextView.class);
    target.endAdress = Utils.findRequiredViewAsType(source, R.id.end_adress, "field 'endAdress'", TextView.class);
    target.endAdress2 = Utils.findRequiredViewAsType(source, R.id.end_adress2, "field 'endAdress2'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // grab_order is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.grab_order, "field 'grabOrder' and method 'onViewClicked'");
    target.grabOrder = Utils.castView(view, R.id.grab_order, "field 'grabOrder'", TextView.class);
    grabOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a double tap does not send two grab requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.qiangdan = Utils.findRequiredViewAsType(source, R.id.qiangdan, "field 'qiangdan'", CustomSlideToUnlockView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", FrameLayout.class);
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // price_datail, go_start and go_end only take clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.price_datail, "method 'onViewClicked'");
    priceDatailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_start, "method 'onViewClicked'");
    goStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_end, "method 'onViewClicked'");
    goEndView = view;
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
    NowOrderDatailActivity target = this.target;
    // A second call throws instead of silently unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call to unbind sees it as null.
    this.target = null;

    target.distance = null;
    target.time = null;
    target.startAdress = null;
    target.startAdress2 = null;
    target.endAdress = null;
    target.endAdress2 = null;
    target.carType = null;
    target.demand = null;
    target.price = null;
    target.grabOrder = null;
    target.pay_type = null;
    target.remark = null;
    target.qiangdan = null;
    target.viewStatus = null;
    target.topView = null;
    target.viewTopBg = null;
    target.timeLayout = null;

    // Removing each listener drops the reference that would otherwise keep the activity reachable
    // from its views.
    grabOrderView.setOnClickListener(null);
    grabOrderView = null;
    priceDatailView.setOnClickListener(null);
    priceDatailView = null;
    goStartView.setOnClickListener(null);
    goStartView = null;
    goEndView.setOnClickListener(null);
    goEndView = null;
  }
}
