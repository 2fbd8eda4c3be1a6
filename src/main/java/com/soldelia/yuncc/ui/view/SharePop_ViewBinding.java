/*
 * Binds a SharePop by looking up ivShare and giving four clickable views debouncing listeners that
 * all call onViewClicked, where the view id selects the action. Each clickable view is kept in its
 * own field so unbind can detach exactly the listeners set here. unbind nulls ivShare and every
 * stored view, and a second call throws.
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

public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  private View goshareView;

  private View closeView;

  private View wechatView;

  private View saveView;

  @UiThread
  public SharePop_ViewBinding(SharePop target) {
    // The popup is its own view tree, so it is both target and source when ButterKnife.bind(this)
    // runs.
    this(target, target);
  }

  @UiThread
  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    View view;
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goshare, "method 'onViewClicked'");
    goshareView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap does not start WeChat or a save twice.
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
    view = Utils.findRequiredView(source, R.id.layout_share_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_save, "method 'onViewClicked'");
    saveView = view;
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
    SharePop target = this.target;
    // A null target means the bindings were already released, and failing fast avoids calling
    // setOnClickListener on fields that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;

    // Clearing listeners drops the anonymous classes that capture the target, so the views no
    // longer keep the popup reachable.
    goshareView.setOnClickListener(null);
    goshareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
