package app.rewards

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/**
 * Dismisses the shown dialog and closes the screen on primary click
 */
class DismissDialogAndContinueAction(private val fragment: CoreRewardsTermsAndConditionsFragment<out BaseTncModel>) :
    DialogListener() {
    override fun onPrimaryClick() {
        // Dismiss first, then close; closing still runs when no dialog was stored.
        fragment.dialog?.dismiss()
        fragment.onClose()
    }

    override fun onSecondaryClick() {
    }
}
