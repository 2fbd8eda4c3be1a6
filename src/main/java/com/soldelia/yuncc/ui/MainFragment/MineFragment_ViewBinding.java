package com.soldelia.yuncc.ui.MainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

/**
 * Binds MineFragment's views and its onClick handler (ButterKnife's generated form, written by hand).
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View imageView;

  private View vipView;

  private View walletView;

  private View yaoqingmaView;

  private View kefuView;

  private View chetieView;

  private View tuijianView;

  private View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are kept in fields so unbind can remove their listeners; image and vip are
    // also assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share target.onClick, which has to tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.judan = Utils.findRequiredViewAsType(source, R.id.judan, "field 'judan'", TextView.class);
    target.pingfen = Utils.findRequiredViewAsType(source, R.id.pingfen, "field 'pingfen'", TextView.class);
    // findRequiredView throws when the layout lacks the id, naming the field or method in its
    // message.
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onClick'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // wallet and the views after it are bound for clicks only; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqingma, "method 'onClick'");
    yaoqingmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chetie, "method 'onClick'");
    chetieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian, "method 'onClick'");
    tuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so the check above trips on every later call.
    this.target = null;

    target.image = null;
    target.name = null;
    target.judan = null;
    target.pingfen = null;
    target.vip = null;
    target.phone = null;

    // Listeners are removed so these views stop holding the fragment through the anonymous
    // listeners.
    imageView.setOnClickListener(null);
    imageView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    yaoqingmaView.setOnClickListener(null);
    yaoqingmaView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    chetieView.setOnClickListener(null);
    chetieView = null;
    tuijianView.setOnClickListener(null);
    tuijianView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
