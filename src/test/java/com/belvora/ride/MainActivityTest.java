/*
 * Robolectric tests that start the app the way the launcher does and check the main activity's
 * WebView setup and back handling. The back test feeds the page's answer to the script callback by
 * hand, and expects the activity to stay open for "1" and to finish for "0" or null.
 */
package com.belvora.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app as the launcher does, from its launch intent. */
    private static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the package's launch intent resolves to any activity other than
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its bridge and WebView
        // exist when returned.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void launcherStartsMainActivityWithTheWebViewStyledDark() {
        assertEquals("com.belvora.ride", RuntimeEnvironment.getApplication().getPackageName());
        WebView web = start().getBridge().getWebView();
        assertEquals(0xFF0E1621, shadowOf(web).getBackgroundColor());
        assertEquals(View.OVER_SCROLL_NEVER, web.getOverScrollMode());
        assertFalse(web.isVerticalScrollBarEnabled());
        assertFalse(web.isHorizontalScrollBarEnabled());
        assertFalse(web.isLongClickable());
        assertTrue(web.isHapticFeedbackEnabled());
    }

    @Test
    public void backAsksThePageFirstAndLeavesOnlyWhenNothingClosed() {
        MainActivity activity = start();
        ShadowWebView web = shadowOf(activity.getBridge().getWebView());
        activity.onBackPressed();
        assertTrue(web.getLastEvaluatedJavascript().contains("window.__belvoraBack"));
        // The shadow runs no script, so the callback gets its answer directly. The value arrives
        // JSON-encoded, so "\"1\"" is the string 1.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"1\"");
        assertFalse(activity.isFinishing());

        // Each answer gets a freshly started activity, so one finishing activity cannot affect the
        // next check.
        for (String answer : new String[] {"\"0\"", null}) {
            activity = start();
            web = shadowOf(activity.getBridge().getWebView());
            activity.onBackPressed();
            web.getLastEvaluatedJavascriptCallback().onReceiveValue(answer);
            assertTrue(activity.isFinishing());
        }
    }
}
