/*
 * Finishes startup once a deep-link result is ready: for ACTION_VIEW launches it sets two
 * DateFormatUtils flags and copies a resolved link's URI and source onto the outgoing intent, then
 * starts that intent and closes the current activity.
 */
package ca.renlerix.app.splash_screen

import android.content.Intent
import android.net.Uri
import app.common.result.Consumer2
import app.deeplink.DeepLinkResult
import app.util.date.DateFormatUtils

class DeepLinkCallback (
    private val action: String,
    private val fragment: SplashScreenFragment,
    private val intent: Intent
) : Consumer2<DeepLinkResult> {
    override fun apply(result: DeepLinkResult) {
        // StartupNavigator passes an empty string when the launch intent has no action, so such
        // launches never count as deep links.
        val isDeepLink = action == Intent.ACTION_VIEW
        if (isDeepLink) {
            DateFormatUtils.retryBankLogin = true
            DateFormatUtils.stayOnLoginCancel = true
            if (result is DeepLinkResult.Link) {
                val uri = result.uri
                val source = result.source
                if (uri != Uri.EMPTY) {
                    intent.putExtra("deeplink", uri.toString())
                    intent.putExtra("deeplink_source", source)
                }
            }
        }
        // This runs for every result, so navigation continues whether or not a link was found.
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
