/*
 * Validates the email form when save is tapped; if it passes, it shows progress and starts the
 * token-then-update chain. Checks run in a fixed order and stop at the first failure: email field
 * empty or malformed, then confirm field (nameInput) empty or malformed, then a mismatch between
 * them. Without a supplemental card, an enabled opt-in toggle also needs its checkbox ticked.
 * Submission passes through SubmitEmailCallback and then EmailUpdateCallback, which report back
 * through the view model's LiveData.
 */
package edit_email_address.helpers

import android.content.res.ColorStateList
import android.view.View
import app.bank.repository.PassThroughStringCallback
import app.callbacks.CallbackFactory
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import java.util.regex.Matcher
import java.util.regex.Pattern

class SaveEmailClickListener(private val fragment: EditEmailAddressFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // All three errors are hidden first, so only the error from this attempt stays visible.
        fragment.binding.emailError.visibility = View.GONE
        fragment.binding.nameError.visibility = View.GONE
        fragment.binding.checkboxError.visibility = View.GONE
        // Problems in emailInput are reported through showConfirmEmailError, and problems in
        // nameInput through showEmailError.
        if (fragment.binding.emailInput.text.toString().isEmpty())
            fragment.showConfirmEmailError(fragment.getString(R.string.cp_bank_contact_information_empty_email))
        else if (!validate(fragment.binding.emailInput.text.toString()))
            fragment.showConfirmEmailError(fragment.getString(R.string.cp_bank_contact_information_email_format_error))
        else if (fragment.binding.nameInput.text.toString().isEmpty())
            fragment.showEmailError(fragment.getString(R.string.cp_bank_contact_information_empty_confirm_email))
        else if (!validate(fragment.binding.nameInput.text.toString()))
            fragment.showEmailError(fragment.getString(R.string.cp_bank_contact_information_email_format_error))
        else if (fragment.binding.emailInput.text.toString() != fragment.binding.nameInput.text.toString())
            fragment.showEmailError(fragment.getString(R.string.cp_bank_contact_information_mismatched_email))
        else if (fragment.viewModel.hasSupplementalCard(fragment.transientReferenceId.toString())
                .not()
        ) {
            // Consent check: with the toggle on and the checkbox unticked, the checkbox gets a
            // tint list with separate unchecked and checked colors and the confirm error is shown.
            // The method then returns without showing progress or submitting.
            if (fragment.binding.toggle.isChecked && fragment.binding.checkbox.isChecked.not()) {
                val checkboxColors = intArrayOf(
                    fragment.requireContext().getColor(R.color.bg_color),
                    fragment.requireContext().getColor(R.color.kwQueReactivationPrimaryTextColor)
                )
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                val colorStateList = ColorStateList(states, checkboxColors)
                fragment.binding.checkbox.supportButtonTintList = colorStateList
                val errorMessage =
                    fragment.getString(R.string.cp_bank_contact_information_confirm)
                fragment.binding.checkboxError.visibility = View.VISIBLE
                fragment.binding.checkboxError.setError(errorMessage)
                return
            } else {
                fragment.setProgressVisible(true)
                submitEmailChange()
            }
        } else {
            fragment.setProgressVisible(true)
            submitEmailChange()

        }
    }

    // Fetches an access token, then sends the new email with it
    private fun submitEmailChange() {
        val viewModel = fragment.viewModel
        // transientReferenceId must be non-null here; SubmitEmailCallback receives it as
        // customerId.
        val transientReference = fragment.transientReferenceId!!
        val email = fragment.binding.emailInput.text.toString()
        viewModel.bankAccountRepository.fetchAccessToken(
            PassThroughStringCallback(
                CallbackFactory.combine(SubmitEmailCallback(viewModel, transientReference, email))
            )
        )
    }

    private fun validate(emailStr: String): Boolean {
        val matcher: Matcher =
            Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)
                .matcher(emailStr)
        return matcher.matches()
    }
}
