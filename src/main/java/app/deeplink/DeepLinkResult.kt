/*
 * Models the three outcomes a deep-link lookup reports to callbacks.
 */
package app.deeplink

import android.net.Uri

sealed class DeepLinkResult {
    object Ignored : DeepLinkResult()
    object NoLink : DeepLinkResult()
    data class Link(val uri: Uri, val source: LinkSource) : DeepLinkResult()
}
