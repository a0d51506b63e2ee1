/*
 * Common contract for the resolved provider: a typed converter and the supported feature names.
 */
package app.webview.support;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderCompat {

    WebkitToCompatConverterBoundaryInterface
    getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}
