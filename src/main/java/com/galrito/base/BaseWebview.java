package com.galrito.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.just.agentweb.AgentWeb;

/**
 * Base web screen: builds mAgentWeb (a WebView in getAgentWebParent()) once the layout is set, before processLogic().
 */
public abstract class BaseWebview extends BaseActivity {

    protected AgentWeb mAgentWeb;

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs inside setContentView: getAgentWebParent() can find views, but fields set in
        // processLogic() are not ready yet.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .createAgentWeb();
    }
}
