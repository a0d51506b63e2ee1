/*
 * Runnable that fills the outage banner with a card's title, description and image URL; the card
 * listener posts it to the main looper.
 */
package app.signin.ui

import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment
import com.braze.models.cards.CaptionedImageCard

class OutageBannerUpdater(
    val fragment: SignInFragment,
    val title: String,
    val description: String,
    val card: CaptionedImageCard
) : Runnable {

    override fun run() {
        fragment.outageBanner!!.showBanner(title, description, card.imageUrl)
    }
}
