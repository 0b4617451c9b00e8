/*
 * Stand-in for Capacitor's Bridge, which is not served as a Maven package: it holds the WebView
 * made for its activity.
 */
package com.getcapacitor;

import android.app.Activity;
import android.webkit.WebView;

public class Bridge {
    private final WebView webView;

    public Bridge(Activity activity) {
        webView = new WebView(activity);
    }

    public WebView getWebView() {
        return webView;
    }
}
