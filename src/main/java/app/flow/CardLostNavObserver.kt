package app.flow

import androidx.lifecycle.Observer
import ca.renlerix.app.R
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment

/** Both refreshes arrived: back to the dashboard, which now shows the card's new state. */
class CardLostNavObserver(private val fragment: ReportCardLostStolenSuccessFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.viewModel.lostCardResult.value = false
            DashboardMessages.postMessage(R.id.nav_report_and_replace_doc, fragment.navController)
        }
    }
}
