/*
 * Styles the Capacitor bridge's WebView dark and non-scrolling when the activity is created, and
 * routes the hardware back button through the web page first. Both methods read the WebView from
 * getBridge() and use default behaviour when either is missing. Back handling runs its script
 * asynchronously and decides inside the callback whether to leave.
 */
package com.belvora.ride;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    private static final int BRAND_DARK = Color.parseColor("#0E1621");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bridge or WebView skips all styling.
        WebView web = getBridge() != null ? getBridge().getWebView() : null;
        if (web != null) {
            // Dark background behind the page
            web.setBackgroundColor(BRAND_DARK);
            // Disable overscroll effects
            web.setOverScrollMode(View.OVER_SCROLL_NEVER);
            web.setVerticalScrollBarEnabled(false);
            web.setHorizontalScrollBarEnabled(false);
            web.setLongClickable(false);
            web.setHapticFeedbackEnabled(true);
        }
    }

    /**
     * Android hardware back: let the web-app try to "close" the top-most open
     * screen/modal first (it exposes window.__belvoraBack). Only when nothing was
     * closed is the task moved to the back and the activity finished.
     */
    @Override
    public void onBackPressed() {
        WebView web = getBridge() != null ? getBridge().getWebView() : null;
        if (web == null) {
            super.onBackPressed();
            return;
        }
        web.evaluateJavascript(
            "(function(){try{return (window.__belvoraBack&&window.__belvoraBack())?'1':'0';}catch(e){return '0';}})()",
            result -> {
                // evaluateJavascript returns the JSON-encoded value, such as "\"1\"", so
                // contains("1") matches it. A null result, "0", or a caught script error falls
                // through to leaving.
                if (result != null && result.contains("1")) {
                    // The web layer consumed the back press (closed something).
                    return;
                }
                // Nothing closed in the web app: move to background and finish.
                moveTaskToBack(true);
                // super.onBackPressed is never called on this path, so the activity is finished
                // explicitly.
                finish();
            }
        );
    }
}
