package app.flow

import android.view.View
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment

/** Done: the card's account and cardholder record are fetched again before the screen goes on. */
class CardLostDoneClickListener(private val fragment: ReportCardLostStolenSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.refresh(fragment.referenceId.toString())
    }
}
