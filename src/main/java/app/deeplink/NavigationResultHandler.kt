/*
 * Routes each deep-link result by its kind. Ignored reaches the navigator as NoLink. Any Link
 * reaches the navigator unchanged. NoLink falls back to asking the link handler to inspect the
 * stored intent. The handler's answer goes to the separate callback passed in, not back into this
 * router.
 */
package app.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ca.renlerix.app.splash_screen.DeepLinkCallback
import app.common.result.Consumer2

class NavigationResultHandler(
    private val navigator: DeepLinkCallback,
    private val linkHandler: DeeplinkHandler,
    externals: FragmentActivity?,
    private val intent: Intent,
    private val callback: Consumer2<DeepLinkResult>
) : Consumer2<DeepLinkResult> {

    override fun apply(result: DeepLinkResult) {
        when (result) {
            // The navigator never receives Ignored; it is turned into NoLink here.
            DeepLinkResult.Ignored -> {
                navigator.apply(DeepLinkResult.NoLink)
            }
            DeepLinkResult.NoLink -> {
                // Continue on to see whether there was a deep link passed in to the intent
                linkHandler.handle(intent, callback)
            }
            else -> navigator.apply(result)
        }
    }
}
