/*
 * Hosts a web view that shows either an HTML string or a URL passed in the launch intent, with an
 * optional title bar. Callers start it through show, which stores title, content and type as
 * extras, and processLogic later reads them back under the same keys to pick how content is
 * loaded.
 */
package com.soldelia.yuncc.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldelia.ycc.R;
import com.galrito.base.BaseWebview;

public class WebviewActivity extends BaseWebview {
    private int type; //0 htmlcontent 1url
    @BindView(R.id.top_view)
    FrameLayout topView;
    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.webviewContent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
     * screen.
     */
    public static void show(Context context,String title, String content, int type) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {
        // Binding must run first, because topView stays null until then and the else branch below
        // hides it.
        ButterKnife.bind(this);

        // A missing extra defaults to 0, so content is treated as HTML; any nonzero type loads it
        // as a URL.
        type = getIntent().getIntExtra("type", 0);
        String toptitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(toptitle)) {
            setTopTitle(toptitle);
        }else {
            topView.setVisibility(View.GONE);
        }

        String content = getIntent().getStringExtra("content");
        if (type == 0) {
            // The base URL and history URL are null, and content is rendered as UTF-8 HTML.
            mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            mAgentWeb.getUrlLoader().loadUrl(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

}
