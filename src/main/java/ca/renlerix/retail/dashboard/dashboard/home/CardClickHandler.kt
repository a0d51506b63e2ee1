/*
 * Handles a tap on an Image Only card from the Braze SDK, using the first element of the argument
 * array. A link that starts with the app scheme sets one of the fragment's open flags, stores the
 * link in the fragment's arguments and asks the fragment to handle it. Any other link opens either
 * in the in-app web view or through an external view intent, depending on the card's own setting.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.braze.models.cards.ImageOnlyCard
import androidx.navigation.NavController
import app.navigation.args.NavigationHelper
import logging.AppLogger

/**
 * Exposed as a function that takes an untyped argument array, so it can be passed wherever a
 * listener takes loose arguments.
 */
internal class CardClickHandler(private val fragment: TriangleDashBoardHomeFragment) : Function1<Array<out Any>, Unit> {
    override fun invoke(data: Array<out Any>) {
        // If the array is empty or its first element is not an ImageOnlyCard, nothing happens and
        // no click is logged.
        val firstCard = data.firstOrNull()
        (firstCard as? ImageOnlyCard)?.let { card: ImageOnlyCard ->
            card.logClick()
            // A null or empty URL stops here, after the click has already been logged.
            card.url?.takeIf(String::isNotEmpty)?.let { url: String ->
                if (url.startsWith("exampleapp://", false)) {
                    var str: String? = Uri.parse(url).pathSegments.firstOrNull()
                    if (str == null) {
                        str = ""
                    }
                    // CoachMarkOnResumeObserver reads this key on resume and skips the coach mark
                    // while it holds a value. Nothing is stored if the fragment has no arguments
                    // bundle.
                    fragment.arguments?.putString("deepLinkUri", url)
                    when (str) {
                        "rewards" -> fragment.openRewardsCard = true
                        "triangle-select" -> fragment.openTalraTro = true
                        "partners" -> fragment.openPromoCard = true
                        "inbox" -> fragment.openProfile = true
                        "accounts" -> fragment.openPaymentCard = true
                        "mastercard" -> fragment.openMasterCard = true
                        "flyers" -> fragment.openCtmCard = true
                        "scancard" -> fragment.openLoyaltyCard = true
                        "offersweekly" -> fragment.openWeeklyOffers = true
                        "offerswap" -> fragment.openValleNex = true
                        "mastercard?section=paymentplans" -> fragment.openMasterCard = true
                        "mastercard?section=posted-transaction" -> fragment.openMasterCard = true
                        "mastercard?section=viewestatement" -> fragment.openMasterCard = true
                        "mastercard?section=makeapayment" -> fragment.openMasterCard = true
                        "rewards?section=recent-transaction" -> fragment.openRewardsCard = true
                    }
                    // Called even when no flag was set by the when block.
                    fragment.handleDeepLink()
                } else {
                    // The title comes from the card extras, and the URL is passed to the web view
                    // route as a Uri.
                    if (card.openUriInWebView) {
                        val navigator: NavController = NavigationHelper.navigator(fragment)
                        var title: String? = card.extras.get("title") as String?
                        if (title == null) {
                            // use 'empty string' as title if none was supplied
                            title = ""
                        }
                        navigator.navigate(
                            WebviewNavigationBannerArgs(Uri.parse(url), title!!)
                        )
                    } else {
                        Intent("android.intent.action.VIEW").apply {
                            this.data = Uri.parse(url)
                        }.also {
                            try {
                                // If no installed app can handle the URL, the error is logged
                                // instead of crashing.
                                fragment.startActivity(it)
                            } catch (e: ActivityNotFoundException) {
                                AppLogger.e("No activity found to open the banner url $url")
                            }
                        }
                    }
                }
            }
        }
    }
}
