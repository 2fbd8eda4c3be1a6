/*
 * Binds a PriceDetailDialog by assigning its RecyclerView and price TextView from the layout and
 * sending debounced clicks on tv_biaozhun to onViewClicked. The clicked view is held in a field so
 * unbind can remove its listener. unbind nulls the dialog's view fields and throws if it is called
 * twice.
 */
package com.soldelia.yuncc.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class PriceDetailDialog_ViewBinding implements Unbinder {
  private PriceDetailDialog target;

  private View tvBiaozhunView;

  @UiThread
  public PriceDetailDialog_ViewBinding(PriceDetailDialog target) {
    this(target, target);
  }

  @UiThread
  public PriceDetailDialog_ViewBinding(final PriceDetailDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Both fields must be set here, because onCreate uses recyclerview and price directly after
    // ButterKnife.bind returns.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_biaozhun, "method 'onViewClicked'");
    tvBiaozhunView = view;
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
    PriceDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.price = null;

    tvBiaozhunView.setOnClickListener(null);
    tvBiaozhunView = null;
  }
}
