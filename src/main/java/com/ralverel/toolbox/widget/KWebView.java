package com.ralverel.toolbox.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A WebView that reads pages for the app: once a page has loaded, its whole HTML
 * is handed to the callback set with {@link #setHtmlCallback}.
 */
public class KWebView extends WebView {

    /** Receives the HTML of each page that has finished loading. */
    public interface HtmlCallback {
        boolean onHtml(String html);
    }

    private HtmlCallback htmlCallback;

    public KWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (htmlCallback != null) {
                    evaluateJavascript("document.documentElement.outerHTML", KWebView.this::deliver);
                }
            }
        });
    }

    public void setHtmlCallback(HtmlCallback callback) {
        htmlCallback = callback;
    }

    // evaluateJavascript answers with the page text as a JSON string literal
    private void deliver(String value) {
        String html = "";
        try {
            Object text = new JSONTokener(value == null ? "" : value).nextValue();
            if (text instanceof String) {
                html = (String) text;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        htmlCallback.onHtml(html);
    }
}
