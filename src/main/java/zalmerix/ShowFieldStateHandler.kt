/*
 * Maps a postal-code validation result onto the second linear-text view. Empty and invalid results
 * show an error message there, and a valid result hides the view.
 */
package zalmerix

import androidx.core.view.isVisible
import app.loyalty.PostalCodeResult
import ca.renlerix.retail.simplifiedregistration.R
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Updates the status message based on the result of validating the postal code input.
 */
class ShowFieldStateHandler(private val fragment: ZalmeRixFragment) :
    (PostalCodeResult) -> Unit {

    override fun invoke(result: PostalCodeResult) {
        // The view is made visible first and only the Valid branch hides it again, so each error
        // case ends with the message showing.
        fragment.binding.secondLinearText.root.isVisible = true
        when (result) {
            PostalCodeResult.EmptyPostalCode ->
                fragment.binding.secondLinearText.textView.text =
                    fragment.getString(R.string.postal_code_empty)
            PostalCodeResult.InvalidPostalCode ->
                fragment.binding.secondLinearText.textView.text =
                    fragment.getString(R.string.pr_error_invalid_pc)
            // The text is left unchanged here; only the view's visibility changes.
            PostalCodeResult.Valid -> fragment.binding.secondLinearText.root.isVisible = false
        }
    }
}
