/*
 * Follows lostCardResult: while it is true, the toolbar's Done button takes the disabled style,
 * and when it turns false the button is enabled again.
 */
package app.flow

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment

/** Done stays disabled while the refresh runs. */
class LoadingVisibilityObserver(private val fragment: ReportCardLostStolenSuccessFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.toolbarContent.actionButton.setEnabledStyle(!value)
    }
}
