/*
 * Runs each time the content card list updates and decides whether the bank sign-in screen shows
 * an outage banner or the biometric prompt. Only the first card accepted by
 * OutageScheduledPredicate is considered. If that card is a CaptionedImageCard with both a title
 * and a description, its impression is logged and tracked once per stored preference flag, and the
 * banner is posted to the view. In every other case, including an empty list, the biometric
 * fragment is attached instead.
 */
package app.bank.signin

import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.BankLoginOutageViewEvent
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import ca.renlerix.retail.bank.signin.BankSignInFragment
import analytics.events2.AnalyticsEventName
import auth.biometric.BiometricPromptFragment
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card

/**
 * Shows the first matching outage card on the bank sign-in screen, or attaches the biometric
 * prompt when there is no such card to show.
 */
class ContentCardsCallback(
    val fragment: BankSignInFragment,
    val arguments: Bundle?,
    val listener: BiometricPromptFragment?,
) : ca.renlerix.retail.braze.contentcard.ContentCardsCallback {
    override fun onCardsUpdated(cards: List<Card>) {
        // orElse(null) turns "no matching card" into null, so the safe call skips straight to the
        // biometric fallback below.
        cards.stream()
            .filter(OutageScheduledPredicate(fragment))
            .findFirst()
            .orElse(null)
            ?.let { card ->
                if (card is CaptionedImageCard) {
                    val viewModel = fragment.viewModel as BankSignInViewModel
                    val preferences = viewModel.preferences
                    // The impression is logged and tracked only once
                    if (!preferences.impressionLogged) {
                        card.logImpression()
                        preferences.impressionLogged = true
                        viewModel.eventTracker.dispatch(
                            BankLoginOutageViewEvent(
                                TriangleEventNameProvider.TriangleEventType.BANK_SIGNIN.getNewRelicEventType(),
                                AnalyticsEventName.TRIANGLE_BANK_LOGIN_OUTAGE_VIEW.analyticsName,
                            ),
                        )
                    }

                    val title = card.title
                    val description = card.description

                    if (title != null && description != null) {
                        fragment.binding.outageBanner.post(
                            OutageBannerRunnable(fragment, title, description, card),
                        )
                        // This early return is the only way to skip attaching the biometric
                        // fragment while the banner is shown.
                        return
                    }
                }
            }
        fragment.attachBiometricFragment(arguments,listener)
        return
    }
}
