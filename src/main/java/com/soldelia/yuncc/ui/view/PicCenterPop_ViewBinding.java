/*
 * Binds a PicCenterPop by looking up ivPic and routing clicks on view_go and iv_close through
 * debouncing listeners to onViewClicked, where the view id chooses applyIn or dismiss. Both
 * clickable views are held in fields so unbind can remove their listeners. unbind clears ivPic and
 * may run only once.
 */
package com.soldelia.yuncc.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class PicCenterPop_ViewBinding implements Unbinder {
  private PicCenterPop target;

  private View viewGoView;

  private View closeView;

  @UiThread
  public PicCenterPop_ViewBinding(PicCenterPop target) {
    // Used when the popup itself is the view tree to search, as with ButterKnife.bind(this).
    this(target, target);
  }

  @UiThread
  public PicCenterPop_ViewBinding(final PicCenterPop target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_go, "method 'onViewClicked'");
    viewGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    PicCenterPop target = this.target;
    // A cleared target marks the binding as spent, so a repeated unbind throws rather than
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;

    viewGoView.setOnClickListener(null);
    viewGoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
