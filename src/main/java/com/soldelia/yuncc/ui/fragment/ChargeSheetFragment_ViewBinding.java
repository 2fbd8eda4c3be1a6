/*
 * Connects the fragment's view fields to the views in its layout. The constructor finds each view
 * by id under the given root and assigns it to the matching field on the target, and unbind clears
 * those fields again. findRequiredViewAsType throws an exception naming the field when an id is
 * missing or the view has the wrong type, so the layout must contain all seven views.
 */
package com.soldelia.yuncc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class ChargeSheetFragment_ViewBinding implements Unbinder {
    private ChargeSheetFragment target;

    @UiThread
    public ChargeSheetFragment_ViewBinding(ChargeSheetFragment target, View source) {
      this.target = target;

      target.tvZaizhong = Utils.findRequiredViewAsType(source, R.id.tv_zaizhong, "field 'tvZaizhong'", TextView.class);
      target.tvCkg = Utils.findRequiredViewAsType(source, R.id.tv_ckg, "field 'tvCkg'", TextView.class);
      target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", TextView.class);
      target.tvQbj = Utils.findRequiredViewAsType(source, R.id.tv_qbj, "field 'tvQbj'", TextView.class);
      target.tvClc = Utils.findRequiredViewAsType(source, R.id.tv_clc, "field 'tvClc'", TextView.class);
      target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      ChargeSheetFragment target = this.target;
      // The target reference is dropped on the first call, so a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each field lets the fragment stop holding its views once the bindings are cleared.
      target.tvZaizhong = null;
      target.tvCkg = null;
      target.tvTiji = null;
      target.tvQbj = null;
      target.tvClc = null;
      target.image = null;
      target.recyclerView = null;
    }
  }
