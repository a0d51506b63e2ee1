/*
 * Converts a Kochava deeplink destination into a DeepLinkResult tagged KOCHAVA and hands it to the
 * callback.
 */
package app.deeplink

import android.net.Uri
import com.kochava.tracker.deeplinks.DeeplinkApi
import app.common.result.Consumer2

/**
 * Delivers the Kochava deep link, if present
 */

class UriLinkDispatcher(private val ignoredUrl: String?, private val callback: Consumer2<DeepLinkResult>) {

    fun onLinkReceived(deepLink: DeeplinkApi) {
        val url = deepLink.destination
        // Example: with ignoredUrl "x", a destination of "" or "x" gives NoLink, while "y" is
        // parsed into a Link.
        if (url.isEmpty() || url == ignoredUrl) {
            callback.apply(DeepLinkResult.NoLink)
        } else {
            callback.apply(DeepLinkResult.Link(Uri.parse(url), LinkSource.KOCHAVA))
        }
    }
}
