// Replacement for AgentWeb's DefaultWebClient (not served): keeps web links inside the WebView and opens no other app.
package com.just.agentweb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return !url.startsWith("http://") && !url.startsWith("https://");
    }
}
