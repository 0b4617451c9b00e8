package com.belvora.ride;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void backAsksThePageFirstAndLeavesOnlyWhenNothingClosed() {
        MainActivity activity = start();
        ShadowWebView web = shadowOf(activity.getBridge().getWebView());
        activity.onBackPressed();
        assertTrue(web.getLastEvaluatedJavascript().contains("window.__belvoraBack"));
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"1\"");
        assertFalse(activity.isFinishing());

        for (String answer : new String[] {"\"0\"", null}) {
            activity = start();
            web = shadowOf(activity.getBridge().getWebView());
            activity.onBackPressed();
            web.getLastEvaluatedJavascriptCallback().onReceiveValue(answer);
            assertTrue(activity.isFinishing());
        }
    }
}
