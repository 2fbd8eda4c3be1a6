// Stand-in for SmartRefreshLayout 1.x (not served): a vertical layout over its content; a pull down at the top
// or autoRefresh() shows the default creator's header above the content and calls the OnRefreshListener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private RefreshHeader header;
    private OnRefreshListener listener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore = true;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stored only: there is no footer or load-more in this stub.
     */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        if (state == RefreshState.Refreshing) return false;
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        state = RefreshState.Refreshing;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onStateChanged(this, RefreshState.None, state);
            // Only onStateChanged, onStartAnimator and onFinish reach the header;
            // SmartRefreshLayout also calls onMoving and onReleased while dragging.
            header.onStartAnimator(this, header.getView().getHeight(), 0);
        }
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) return this;
        state = RefreshState.None;
        if (header != null) {
            header.onFinish(this, true);
            header.onStateChanged(this, RefreshState.Refreshing, state);
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    /** A downward drag that starts while the content is at its top is taken over by this layout. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !getChildAt(getChildCount() - 1).canScrollVertically(-1);
    }

    /** Releasing after a pull of at least 60dp starts a refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) autoRefresh();
        return true;
    }
}
