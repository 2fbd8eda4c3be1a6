/*
 * Connects UserInfoActivity's annotated fields and its click handler to the views of a layout. The
 * constructor looks up each view by id in source, casts it and stores it in the activity field.
 * For the seven image views it also keeps its own reference and attaches a listener that calls
 * onViewClicked. unbind reverses all of this: it clears the activity fields and detaches the
 * listeners, and it works only once per binding.
 */
package com.soldelia.yuncc.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private UserInfoActivity target;

    /**
     * References to the clickable views are kept here so that unbind can still remove their
     * listeners after the activity's own fields are nulled.
     */
    private View imJszView;
    private View imXszView;
    private View imClView;
    private View imCtView;
    private View imZmView;
    private View imFmView;
    private View imScView;

    /**
     * Uses the window's decor view as the search root, so lookups cover the content view already
     * set on the activity.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Temporary holder for each clickable view between its lookup and its cast.
        View view;
        // Each lookup throws an exception that quotes the field description when the id is absent
        // from source or the view has another type.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sfzNum = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.sfz_num, "field 'sfzNum'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.city, "field 'city'", TextView.class);
        target.carType = Utils.findRequiredViewAsType(source, com.soldelia.ycc.R.id.car_type, "field 'carType'", TextView.class);
        // Clickable views are first fetched as plain View, so the same instance can be cast into
        // the field and also receive the listener; the description names both uses for the error
        // message.
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_jsz, "field 'imJsz' and method 'onViewClicked'");
        target.imJsz = Utils.castView(view, com.soldelia.ycc.R.id.im_jsz, "field 'imJsz'", ImageView.class);
        imJszView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. All seven listeners route to the
        // one onViewClicked, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_xsz, "field 'imXsz' and method 'onViewClicked'");
        target.imXsz = Utils.castView(view, com.soldelia.ycc.R.id.im_xsz, "field 'imXsz'", ImageView.class);
        imXszView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_cl, "field 'imCl' and method 'onViewClicked'");
        target.imCl = Utils.castView(view, com.soldelia.ycc.R.id.im_cl, "field 'imCl'", ImageView.class);
        imClView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_ct, "field 'imCt' and method 'onViewClicked'");
        target.imCt = Utils.castView(view, com.soldelia.ycc.R.id.im_ct, "field 'imCt'", ImageView.class);
        imCtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_zm, "field 'imZm' and method 'onViewClicked'");
        target.imZm = Utils.castView(view, com.soldelia.ycc.R.id.im_zm, "field 'imZm'", ImageView.class);
        imZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_fm, "field 'imFm' and method 'onViewClicked'");
        target.imFm = Utils.castView(view, com.soldelia.ycc.R.id.im_fm, "field 'imFm'", ImageView.class);
        imFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soldelia.ycc.R.id.im_sc, "field 'imSc' and method 'onViewClicked'");
        target.imSc = Utils.castView(view, com.soldelia.ycc.R.id.im_sc, "field 'imSc'", ImageView.class);
        imScView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads target and then nulls it before clearing anything, so a repeated call finds null and
     * throws instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding views after unbinding.
        target.name = null;
        target.sfzNum = null;
        target.phoneNum = null;
        target.city = null;
        target.carType = null;
        target.imJsz = null;
        target.imXsz = null;
        target.imCl = null;
        target.imCt = null;
        target.imZm = null;
        target.imFm = null;
        target.imSc = null;

        // Listeners are removed through the stored references, because the activity's image fields
        // were just set to null.
        imJszView.setOnClickListener(null);
        imJszView = null;
        imXszView.setOnClickListener(null);
        imXszView = null;
        imClView.setOnClickListener(null);
        imClView = null;
        imCtView.setOnClickListener(null);
        imCtView = null;
        imZmView.setOnClickListener(null);
        imZmView = null;
        imFmView.setOnClickListener(null);
        imFmView = null;
        imScView.setOnClickListener(null);
        imScView = null;
    }
}
