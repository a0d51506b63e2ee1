/*
 * Turns an Intent's data URI into a DEEP_LINK Link result, or NoLink when the intent carries no
 * URI, and passes it to the callback.
 */
package app.deeplink

import android.content.Intent
import app.common.result.Consumer2

class IntentLinkHandler: DeeplinkHandler {
    override fun handle(intent: Intent, callback: Consumer2<DeepLinkResult>) {
        val result = intent.data?.let { uri ->
            DeepLinkResult.Link(uri, LinkSource.DEEP_LINK)
        } ?: DeepLinkResult.NoLink

        callback.apply(result)
    }
}
