/*
 * Opens the question form from MainActivity's third row and checks its web view. The test checks
 * the page loaded first, that an http link is handed to an outside viewer while an https link
 * stays in the view, and that the progress bar hides once loading reaches 100.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class SendTest extends Screens {
    @Test
    public void formLoadsAndOnlyPlainHttpLinksLeaveTheApp() {
        sendpregunta send = tap(launch(), R.id.tableRow3, sendpregunta.class);
        WebView web = send.findViewById(R.id.webView1);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://questions.example/PreguntasCapciosasParaAndroid/userformpreg.php",
                shadow.getLastLoadedUrl());

        // Returning true means the view does not load the link itself; an ACTION_VIEW intent for
        // it is started instead.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://questions.example/a"));
        Intent out = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://questions.example/a", out.getDataString());
        // An https link returns false, so the web view loads it and no activity is started.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://questions.example/b"));
        assertNull(shadowOf(send).getNextStartedActivity());

        View bar = send.findViewById(R.id.progressBar1);
        // Below 100 the bar stays visible.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
