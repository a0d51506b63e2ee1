package app.deeplink

import android.content.Intent
import result.Consumer

class IntentLinkHandler: DeeplinkHandler {
    override fun handle(intent: Intent, callback: Consumer<DeepLinkResult>) {
        // An intent without data yields NoLink; the callback is called exactly once either way.
        val result = intent.data?.let { uri ->
            DeepLinkResult.Link(uri, LinkSource.DEEP_LINK)
        } ?: DeepLinkResult.NoLink

        callback.apply(result)
    }
}
