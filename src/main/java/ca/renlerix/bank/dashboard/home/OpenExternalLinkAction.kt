/*
 * Opens an external link for a banner: the first argument is a reference string, BannerType.find
 * maps it to a string resource, and that resource's URL is opened in a viewer.
 */
package ca.renlerix.bank.dashboard.home

import android.content.Intent
import android.net.Uri
import benefits.partner.BannerType
import functions.OneArgFunction

class OpenExternalLinkAction(private val fragment: BankDashBoardHomeFragment) : OneArgFunction<Array<Any?>, Unit> {
    override fun invoke(p1: Array<Any?>) {
        // first() throws on an empty array, and the cast throws if the first element is not a
        // String.
        val divRef = p1.first() as String
        val bannerType = BannerType.find(divRef)
        val url = fragment.getString(bannerType)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When the fragment has no context, no activity is started.
        fragment.context?.startActivity(intent)
    }

}
