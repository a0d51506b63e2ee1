// Stand-in for the New Relic Android agent's WebViewInstrumentationCallbacks (the agent is not served by a registry).
package com.newrelic.agent.android.webView;

import android.webkit.WebView;

/** Told before a WebView loads a URL; the stand-in has nothing to add to the page. */
public final class WebViewInstrumentationCallbacks {
    private WebViewInstrumentationCallbacks() {
    }

    public static void loadUrlCalled(WebView webView) {
    }
}
