/*
 * Reacts to the outcome of a credit limit submission. On success it sends the amount to the
 * confirmation screen exactly as the input shows it, and sets a success flag in the navigator's
 * preferences. On failure it re-enables the action button and shows a contact-support dialog.
 */
package app.creditlimit.review

import android.os.Bundle
import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment

class CliSuccessObserver(
    private val fragment: CreditLimitReviewFragment
) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            val bundle = Bundle().apply {
                putString("cliAmount", fragment.binding.inputField.text.toString())
            }
            // With no navigator the flag is skipped, but navigation still happens.
            fragment.navigator?.let {
                it.preferences.edit().putBoolean("request_cli_success", true).apply()
            }

            fragment.navController.navigate(
                R.id.action_clirequestconfirmation_fragment,
                bundle
            )
        } else {
            // Undoes the disabling done in SubmitClickListener so the user can retry.
            fragment.binding.actionButton.setEnabledStyle(true)

            ConfirmationDialogHelper.show(
                fragment.requireActivity(),
                fragment.getString(R.string.creditlimitreview_error_contact_support)
            )
        }
    }
}
