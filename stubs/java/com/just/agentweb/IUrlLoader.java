// Stand-in for AgentWeb's IUrlLoader (not served): loads a URL into the WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
