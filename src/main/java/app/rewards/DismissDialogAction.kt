/*
 * Closes the fragment's current dialog when the primary button is pressed; the secondary button
 * does nothing here.
 */
package app.rewards

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/**
 * Dismisses the shown dialog on primary click
 */
class DismissDialogAction(private val fragment: CoreRewardsTermsAndConditionsFragment<out BaseTncModel>) :
    DialogListener() {
    override fun onPrimaryClick() {
        fragment.dialog?.dismiss()
    }

    override fun onSecondaryClick() {
    }
}
