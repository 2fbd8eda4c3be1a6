package com.galrito.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galrito.utils.ActivityManagerUtils;
import com.galrito.utils.PermissionsNameHelp;
import com.galrito.utils.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base screen: puts the layout in a wrapper with an optional title bar, loading and error states,
 * keeps the activity stack and asks for permissions through EasyPermissions.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements Iview, EasyPermissions.PermissionCallbacks {

    private FrameLayout mContent;
    private View mTitleBar;
    private View mLoadingView;
    private View mErrorView;

    protected abstract int getLayoutId();

    protected abstract void processLogic();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so no views exist yet; savedInstanceState and the intent
        // can be read here.
        beforeProcessLogic(savedInstanceState);
        // This goes through the overridden setContentView, so the wrapper and, in BaseWebview,
        // mAgentWeb exist before processLogic() runs.
        setContentView(getLayoutId());
        processLogic();
        // Added only after processLogic() returns; onDestroy removes it either way, and removing
        // an absent activity does nothing.
        addActivity();
    }

    public void beforeProcessLogic(@Nullable Bundle savedInstanceState) {
    }

    /** The screen's layout goes into the content frame of the wrapper. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.base_activity);
        mContent = findViewById(R.id.base_content);
        // Attached as a child of the content frame, below any loading or error view added later.
        getLayoutInflater().inflate(layoutResID, mContent);
    }

    protected void addActivity() {
        ActivityManagerUtils.getActivityManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity so finishAllActivity only reaches activities not yet destroyed.
        ActivityManagerUtils.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Title bar with a back button: inside the layout's top_view when it has one, else at the top of the wrapper.
     */
    public void setTopTitle(String title) {
        // Built once; later calls only change the text.
        if (mTitleBar == null) {
            ViewGroup top = findViewById(R.id.top_view);
            ViewGroup parent = top != null ? top : findViewById(R.id.base_root);
            // Not attached here, so inflate returns the bar itself, which can then be placed by
            // index.
            mTitleBar = getLayoutInflater().inflate(R.layout.base_title_bar, parent, false);
            mTitleBar.findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            if (top != null) {
                // the top_view's own background (which screens recolour) shows through the bar
                if (top.getBackground() == null) {
                    top.setBackgroundResource(R.color.primaryColor);
                }
                mTitleBar.setBackground(null);
                top.addView(mTitleBar);
            } else {
                // Index 0 makes the bar the first child of base_root.
                parent.addView(mTitleBar, 0);
            }
        }
        ((TextView) mTitleBar.findViewById(R.id.base_title)).setText(title);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoadByView() {
        // The error view is hidden first so only one state shows at a time.
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        // Created on first use; in the FrameLayout a later child draws above the screen's layout.
        if (mLoadingView == null) {
            mLoadingView = getLayoutInflater().inflate(R.layout.base_loading, mContent, false);
            mContent.addView(mLoadingView);
        }
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        // Hiding both uncovers the screen's own layout.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReLoadErrorShow(ErrorMsgBean errorMsgBean) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorView == null) {
            mErrorView = getLayoutInflater().inflate(R.layout.base_error, mContent, false);
            mErrorView.findViewById(R.id.base_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden before onRetryLoad() so the reload can show the loading view alone.
                    mErrorView.setVisibility(View.GONE);
                    onRetryLoad();
                }
            });
            mContent.addView(mErrorView);
        }
        ((TextView) mErrorView.findViewById(R.id.base_error_msg)).setText(errorMsgBean.getMsg());
        mErrorView.setVisibility(View.VISIBLE);
    }

    /** Called by the error view's retry button; screens reload here. */
    public void onRetryLoad() {
    }

    /** Asks for those of perms not granted yet; when all are granted EasyPermissions reports that at once. */
    public void requestPermission(int requestCode, String... perms) {
        String[] need = hasPermissions(this, perms);
        // Null means nothing is missing; passing the full list still lets the granted callback
        // fire for requestCode.
        if (need == null) {
            need = perms;
        }
        // The rationale names only the permissions still missing.
        EasyPermissions.requestPermissions(this, "需要" + PermissionsNameHelp.getPermissionsMulti(need), requestCode, need);
    }

    /** The permissions of perms not granted, or null when all are. */
    public String[] hasPermissions(Context context, String... perms) {
        // An empty perms gives an empty list and so null.
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied.isEmpty() ? null : denied.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted and onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public Context getIviewContext() {
        return this;
    }

    @Override
    public Activity getIviewActivity() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Streams bound here are disposed when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
