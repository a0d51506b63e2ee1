/*
 * Opens a banner link by mapping the first pattern through BannerType.find to a string resource
 * holding the URL, then launching it with an ACTION_VIEW intent.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import benefits.partner.BannerType

internal class DashboardLinkHandler(
    private val fragment: TriangleDashBoardHomeFragment,
    private val composeView: ComposeView
) : (Array<Any?>) -> Unit {
    override fun invoke(patterns: Array<Any?>) {
        // Throws if patterns is empty or its first element is not a String.
        val url = fragment.getString(BannerType.find(patterns.first() as String))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        composeView.context?.startActivity(intent)
    }
}
