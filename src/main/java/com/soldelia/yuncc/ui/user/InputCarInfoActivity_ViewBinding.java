/*
 * Binds InputCarInfoActivity's views and its click handler. The constructor looks up the seek bar,
 * grid and plate field by id in the source view and wires the next button to onViewClicked through
 * a debouncing listener; unbind reverses this. With the one-argument constructor the source is the
 * window's decor view, so the layout must already be set.
 */
package com.soldelia.yuncc.ui.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.ui.view.MySeekBar;
import com.galrito.library.nestfulllistview.NestFullGridView;

public class InputCarInfoActivity_ViewBinding implements Unbinder {
    private InputCarInfoActivity target;

    /**
     * Kept only so unbind can detach the listener from the next button.
     */
    private View view7f090148;

    @UiThread
    public InputCarInfoActivity_ViewBinding(InputCarInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCarInfoActivity_ViewBinding(final InputCarInfoActivity target, View source) {
        this.target = target;

        View view;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NestFullGridView.class);
        target.etCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'etCarNum'", EditText.class);
        // The next button is looked up only to attach its listener, since the activity holds no
        // field for it.
        view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
        view7f090148 = view;
        // ButterKnife's debouncing listener ignores a further click arriving before the current
        // one has been handled, so a quick double tap submits once.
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
        InputCarInfoActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBar = null;
        target.listView = null;
        target.etCarNum = null;

        view7f090148.setOnClickListener(null);
        view7f090148 = null;
    }
}
