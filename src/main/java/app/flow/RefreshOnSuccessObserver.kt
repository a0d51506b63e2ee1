package app.flow

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment

/** The cardholder record could not be fetched: Done is enabled again, to retry. */
class RefreshOnSuccessObserver(private val fragment: ReportCardLostStolenSuccessFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) fragment.viewModel.lostCardResult.value = false
    }
}
