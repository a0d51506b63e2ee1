package app.flow

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment

/** The card's account could not be fetched: Done is enabled again, to retry. */
class CardLostDashboardObserver(private val fragment: ReportCardLostStolenSuccessFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) fragment.viewModel.lostCardResult.value = false
    }
}
