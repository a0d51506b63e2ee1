/*
 * Declares an empty final class with no fields or methods.
 */
package ca.renlerix.retail.common.presentation.webview;

public final class WebViewPlaceholder {

}
