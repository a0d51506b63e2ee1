/*
 * Reacts to updated Braze content cards by taking the first card that OutageCardFilter accepts. If
 * that card is a captioned image card, it is shown in the sign-in fragment's outage banner. The
 * impression is logged, and the outage view event dispatched, only while a user-settings flag is
 * unset. The banner text is applied by a runnable posted to the main looper, while visibility and
 * the tap and close listeners are set directly in this call.
 */
package app.signin.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import analytics.events2.AnalyticsEventName
import ca.renlerix.retail.analytics.event.dratabex.OutageBannerEvent
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment
import ca.renlerix.retail.braze.contentcard.ContentCardsCallback
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card

class OutageBannerCardListener(val fragment: SignInFragment) : ContentCardsCallback {

    override fun onCardsUpdated(receivedCards: List<Card>) {
        receivedCards.stream()
            .filter(OutageCardFilter(fragment)::invoke)
            .findFirst()
            .orElse(null)
            ?.let { card ->
                if (card is CaptionedImageCard) {
                    // The flag is set right after logging, so later card updates skip both the
                    // impression and the event.
                    if (!(fragment.viewModel as SignInViewModel).cttUserSettings.isSignInOutageBannerImpressed) {
                        card.logImpression()
                        (fragment.viewModel as SignInViewModel).analyticsEventBus2.dispatchToOthers(OutageBannerEvent(AnalyticsEventName.TRIANGLE_LOYALTY_LOGIN_OUTAGE_VIEW.analyticsName))
                        (fragment.viewModel as SignInViewModel).cttUserSettings.isSignInOutageBannerImpressed = true
                    }
                    val title = card.title
                    val description = card.description
                    if (title != null && description != null) {
                        val runnable = OutageBannerUpdater(fragment, title, description, card)
                        Handler(Looper.getMainLooper()).post(runnable)
                        fragment.outageBanner!!.visibility = View.VISIBLE
                        fragment.outageBanner!!.setOnClickListener(MultiActionClickListener(0, fragment, card))
                        fragment.outageBanner!!.setOnCloseListener(OutageBannerTapListener(fragment, card))
                    }
                }
            }
    }
}
