/*
 * Describes one WebView feature by its public name and support status.
 */
package app.webview.support;

import androidx.annotation.NonNull;

public interface WebViewFeatureInfo {
    @NonNull String getPublicFeatureName();
    boolean isSupported();
}
