/*
 * Handles a rejoin click by posting its own analytics event name on the fragment's view model bus,
 * then opening the same membership page as the learn-more listener.
 */
package app.talratro.ui

import android.view.View
import analytics.benefits.TalraTroAnalyticsEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroNationalEvent
import java.util.Locale

internal class RejoinClickListener(val fragment: NationalFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.analyticsEventBus.post(TalraTroNationalEvent(TalraTroAnalyticsEvent.TRIANGLE_SELECT_TS_RE_JOIN_SELECT.analyticsName))

        when {
            // The case-insensitive match means English in any casing opens the English page, and
            // every other language opens the French one.
            Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true) -> {
                fragment.openUrl("https://rewards.example/en/membership.html?reff=mobileapp")
            }
            else -> {
                fragment.openUrl("https://rewards.example/fr/membership.html?reff=mobileapp")
            }
        }
    }
}
