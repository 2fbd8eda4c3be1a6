package com.soldelia.yuncc.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;

import org.junit.Test;

/** A web page from HTML content with a title, or from a URL without one (no top bar). */
public class WebviewActivityTest extends AppTestBase {

    /**
     * The WebView is reached as the first child of webviewContent, not by its own id.
     */
    private WebView web(WebviewActivity a) {
        return (WebView) ((ViewGroup) a.findViewById(R.id.webviewContent)).getChildAt(0);
    }

    @Test
    public void showsHtmlOrUrl() throws Exception {
        // With 0, the third argument is loaded as HTML data and the title bar is shown.
        WebviewActivity.show(app, "用户协议", "<p>协议内容</p>", 0);
        WebviewActivity html = (WebviewActivity) startNext();
        assertEquals("用户协议", ((TextView) html.findViewById(R.id.base_title)).getText().toString());
        assertEquals(View.VISIBLE, html.findViewById(R.id.top_view).getVisibility());
        assertEquals("<p>协议内容</p>", shadowOf(web(html)).getLastLoadDataWithBaseURL().data);

        String url = server.base + "files/head.png";
        // With 1 and a null title, the third argument is loaded as a URL and the top bar is
        // hidden.
        WebviewActivity.show(app, null, url, 1);
        WebviewActivity page = (WebviewActivity) startNext();
        assertEquals(View.GONE, page.findViewById(R.id.top_view).getVisibility());
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
    }
}
