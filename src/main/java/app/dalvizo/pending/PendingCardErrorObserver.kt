/*
 * Responds to mergeErrorLiveData by always re-enabling the action button and, when the value is
 * true, logging a general error event and showing an error dialog.
 */
package app.dalvizo.pending

import androidx.lifecycle.Observer
import ca.renlerix.retail.analytics.event.dratabex.MergeLoyaltyCardEvent
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class PendingCardErrorObserver(
    val fragment: MergePendingCardFragment,
) : Observer<Boolean> {

    override fun onChanged(iserror: Boolean) {
        // Runs for both true and false, so any error emission undoes the disable done on submit.
        fragment.binding.actionButton.isEnabled = true
        if (iserror) {
            (fragment.viewModel as MergePendingCardViewModel).analyticsEventBus.dispatch(
                MergeLoyaltyCardEvent(null, "general_error")
            )
            fragment.showDialog(
                2131231546,
                fragment.getString(2132020402),
                fragment.getString(2132020413)
            )
        }
    }
}
