package app.deeplink

import android.net.Uri
import linking.DeepLinkPayload
import result.Consumer

/**
 * Delivers the Kochava deep link, if present
 */

class UriLinkDispatcher(private val ignoredUrl: String?, private val callback: Consumer<DeepLinkResult>) {

    fun onLinkReceived(deepLink: DeepLinkPayload) {
        val url = deepLink.url()
        // Empty URLs and the one equal to ignoredUrl both report NoLink; Uri.parse does not reject
        // malformed strings.
        if (url.isEmpty() || url == ignoredUrl) {
            callback.apply(DeepLinkResult.NoLink)
        } else {
            callback.apply(DeepLinkResult.Link(Uri.parse(url), LinkSource.KOCHAVA))
        }
    }
}
