/* Stand-in for AgentWeb's MiddlewareWebClientBase (see AgentWeb.java): a WebViewClient that keeps http(s) pages in the WebView. */
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
