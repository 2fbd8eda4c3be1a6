package com.galrito.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrito.utils.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base fragment: inflates getLayoutId() into rootView, runs processLogic() once the view exists and
 * calls onShow() when it becomes visible (lazy mode: first show and every re-show; else every resume).
 */
public abstract class BaseFmt extends RxFragment implements Iview {

    protected View rootView;
    private boolean mShown;

    protected abstract int getLayoutId();

    protected abstract void processLogic();

    protected boolean isLazy() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached; the fragment manager adds rootView to the container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so again when the view is rebuilt.
        processLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lazy mode shows here only once per view; later re-shows come from onHiddenChanged or
        // setUserVisibleHint.
        if (!isHidden() && getUserVisibleHint() && (!isLazy() || !mShown)) {
            show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before resume nothing is shown here; onResume handles it then.
        if (!hidden && isLazy() && isResumed()) {
            show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before the fragment is attached; isResumed() is false then and onResume
        // covers it.
        if (isVisibleToUser && isLazy() && isResumed()) {
            show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rebuilt view gets a fresh first show in lazy mode.
        mShown = false;
    }

    private void show() {
        mShown = true;
        onShow();
    }

    /** The fragment became visible. */
    public void onShow() {
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getIviewContext() {
        // Null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public Activity getIviewActivity() {
        return getActivity();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Bound to the view, not the fragment, since the streams update views that are gone after
        // DESTROY_VIEW.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onLoadByView() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onReLoadErrorShow(ErrorMsgBean errorMsgBean) {
        // Fragments have no loading or error view; only the message is shown.
        showToast(errorMsgBean.getMsg());
    }
}
