/*
 * Turns on forced dark rendering for the given WebView settings.
 */
package webview;

import android.webkit.WebSettings;

public final class WebViewDarkMode {
    public static void enableForceDark(WebSettings webSettings) {
        webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
    }
}
