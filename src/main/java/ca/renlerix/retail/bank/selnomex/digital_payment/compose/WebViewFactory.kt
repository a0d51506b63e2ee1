/*
 * Ignores the context and returns the existing WebView, so AndroidView reuses the remembered,
 * configured instance.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import android.content.Context
import android.webkit.WebView

class WebViewFactory(val webView: WebView) : Function1<Context, WebView> {

    override fun invoke(ctx: Context): WebView {
        return webView
    }
}
