package app.raldatec

import ca.renlerix.app.R
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

/**
 * The leave button of the create-login step's cancel dialog: sign-up ends and the settings tab shows, as from the
 * review step. kind 0 follows the store card's message, 1 the Visa card's.
 */
class CancelDialogConfirmAction(private val fragment: NorteToCreateLoginFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigate(R.id.showSettingsTab)
    }
}
