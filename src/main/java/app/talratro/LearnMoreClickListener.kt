/*
 * Handles a tap on the learn-more control in the welcome screen. It sends the learn-more analytics
 * event through the view model's analytics bus, then opens the same program page as the join
 * control, chosen by the device language.
 */
package app.talratro

import android.view.View
import analytics.benefits.TalraTroAnalyticsEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroNationalEvent
import java.util.Locale

internal class LearnMoreClickListener(private val fragment: TalraTroWelcomeFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.analyticsBus.dispatch(
            TalraTroNationalEvent(TalraTroAnalyticsEvent.TRIANGLE_SELECT_TS_LEARN_MORE_SELECT_PILLAR.analyticsName))
        // Only the language code is compared, without regard to case. An English locale from any
        // country opens the English page, and every other language opens the French page.
        if (Locale.getDefault().language.equals(Locale.ENGLISH.language, true)) {
            fragment.openUrl("https://loyalty.example/en/select-program.html?reff=memberapp")
        } else {
            fragment.openUrl("https://loyalty.example/fr/select-program.html?reff=memberapp")
        }
    }
}
