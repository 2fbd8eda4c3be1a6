/*
 * Binds InputPhotoActivity's views. The seek bar is only looked up, each of the six photo views is
 * stored in its field and wired to onViewClicked, and the next button is wired alone. Every click
 * passes through a debouncing listener that forwards the tapped view, so the activity's switch on
 * the view id picks the action. unbind nulls the fields, detaches all seven listeners and drops
 * the held views, and it can run only once.
 */
package com.soldelia.yuncc.ui.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.ui.view.MySeekBar;

public class InputPhotoActivity_ViewBinding implements Unbinder {
    private InputPhotoActivity target;

    /**
     * One held reference per clickable view, in binding order, used only by unbind to remove
     * listeners.
     */
    private View view7f09026d;

    private View view7f0900ba;

    private View view7f0901bd;

    private View view7f090072;

    private View view7f09010a;

    private View view7f090266;

    private View view7f090148;

    @UiThread
    public InputPhotoActivity_ViewBinding(InputPhotoActivity target) {
        // Lookups start from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputPhotoActivity_ViewBinding(final InputPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
        // findRequiredView throws when the id is missing from the layout, and castView then checks
        // that the view is an ImageView before it goes into the field.
        view = Utils.findRequiredView(source, R.id.zhengmian, "field 'zhengmian' and method 'onViewClicked'");
        target.zhengmian = Utils.castView(view, R.id.zhengmian, "field 'zhengmian'", ImageView.class);
        view7f09026d = view;
        // ButterKnife's debouncing ignores a further click arriving before the current one is
        // handled, so a quick double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The other five photo views repeat the same find, cast, hold and listener steps, each
        // forwarding to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.fanmian, "field 'fanmian' and method 'onViewClicked'");
        target.fanmian = Utils.castView(view, R.id.fanmian, "field 'fanmian'", ImageView.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shouchi, "field 'shouchi' and method 'onViewClicked'");
        target.shouchi = Utils.castView(view, R.id.shouchi, "field 'shouchi'", ImageView.class);
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cheliang, "field 'cheliang' and method 'onViewClicked'");
        target.cheliang = Utils.castView(view, R.id.cheliang, "field 'cheliang'", ImageView.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiazheng, "field 'jiazheng' and method 'onViewClicked'");
        target.jiazheng = Utils.castView(view, R.id.jiazheng, "field 'jiazheng'", ImageView.class);
        view7f09010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xingshi, "field 'xingshi' and method 'onViewClicked'");
        target.xingshi = Utils.castView(view, R.id.xingshi, "field 'xingshi'", ImageView.class);
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button has no field, so only its listener and the held reference are kept.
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
        InputPhotoActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here rather than run the clean-up
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.seekBar = null;
        target.zhengmian = null;
        target.fanmian = null;
        target.shouchi = null;
        target.cheliang = null;
        target.jiazheng = null;
        target.xingshi = null;

        // Listeners are removed through the held references, because the activity fields that
        // pointed at the same views were nulled above.
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f09010a.setOnClickListener(null);
        view7f09010a = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
    }
}
