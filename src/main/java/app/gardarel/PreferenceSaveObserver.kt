/*
 * Handles the outcome of the email save. It always hides progress first, then reports a failure,
 * chains the marketing opt-in update, or leaves the screen.
 */
package app.gardarel

import app.util.date.ConfirmationDialogHelper
import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment

class PreferenceSaveObserver(val fragment: MultiCardEmailPreferencesFragment) : Observer<Boolean?> {
    override fun onChanged(isSaved: Boolean?) {
        val fragment = fragment
        fragment.setProgressVisible(false)
        // Only an explicit false shows the dialog. A null value counts as success and falls
        // through to the next checks.
        if (isSaved == false) {
            ConfirmationDialogHelper.show(
                fragment.requireActivity(),
                fragment.getString(2132018989)
            )
        } else if (fragment.emarketEnable!!.isNotEmpty()) {
            // Progress is shown again because a second request starts here.
            fragment.setProgressVisible(true)
            fragment.viewModel.updateMarketingOptInForAll(
                fragment.emarketEnable!!,
                fragment.selectedCardIds
            )
        } else {
            // The back stack is popped twice, so navigation returns two destinations back.
            fragment.navController.popBackStack()
            fragment.navController.popBackStack()
        }
    }
}
