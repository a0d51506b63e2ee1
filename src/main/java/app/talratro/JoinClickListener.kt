/*
 * Handles a tap on the join control in the welcome screen. It first sends the join analytics event
 * through the view model's analytics bus, then opens the program page in the browser through the
 * fragment's openUrl.
 */
package app.talratro

import android.view.View
import analytics.benefits.TalraTroAnalyticsEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroNationalEvent
import java.util.Locale

internal class JoinClickListener(private val fragment: TalraTroWelcomeFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.analyticsBus.dispatch(
            TalraTroNationalEvent(TalraTroAnalyticsEvent.TRIANGLE_SELECT_TS_JOIN_SELECT_PILLAR.analyticsName))
        // The check compares only the language code and ignores case, so any English locale gets
        // the English page whatever its country. Every other language, not only French, gets the
        // French page.
        if (Locale.getDefault().language.equals(Locale.ENGLISH.language, true)) {
            fragment.openUrl("https://loyalty.example/en/select-program.html?reff=memberapp")
        } else {
            fragment.openUrl("https://loyalty.example/fr/select-program.html?reff=memberapp")
        }
    }
}
