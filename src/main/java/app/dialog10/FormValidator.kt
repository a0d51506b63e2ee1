/*
 * Validates a primary and an alternate phone input and shows or hides the matching error layouts.
 * The email and optional error layouts are only switched on and off here, not validated. Each
 * validate method checks its input, picks a message and sends it through the matching show method,
 * then returns whether the field passed. All lateinit fields must be set before any method runs.
 */
package app.dialog10

import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CttTextInputEditText
import edit_email_address.helpers.TextInputUtil

class FormValidator {
    lateinit var fragment: FragmentActivity
    lateinit var phoneInput: CttTextInputEditText
    lateinit var altPhoneInput: CttTextInputEditText
    lateinit var phoneError: GenericErrorLayoutColor
    lateinit var altPhoneError: GenericErrorLayoutColor
    lateinit var emailError: GenericErrorLayoutColor
    lateinit var optionalError: GenericErrorLayoutColor
    var selectedPrimaryType = ""
    var selectedSecondaryType = ""

    fun showPhoneError(message: String, valid: Boolean) {
        val error = phoneError
        // When valid, the input gets the first background id and the error is hidden; when
        // invalid, it gets the second id and the error is shown.
        phoneInput.setBackgroundResource(if (valid) 2131231550 else 2131231549)
        error.visibility = if (valid) View.GONE else View.VISIBLE
        error.setError(message)
    }

    /**
     * Unlike the phone methods, the email and optional methods change only the error layout's
     * visibility and message and leave every input background alone.
     */
    fun showEmailError(message: String?, valid: Boolean) {
        val error = emailError
        error.visibility = if (valid) View.GONE else View.VISIBLE
        error.setError(message)
    }

    fun showAltPhoneError(message: String, valid: Boolean) {
        val error = altPhoneError
        altPhoneInput.setBackgroundResource(if (valid) 2131231550 else 2131231549)
        error.visibility = if (valid) View.GONE else View.VISIBLE
        error.setError(message)
    }

    fun showOptionalError(message: String?, valid: Boolean) {
        val error = optionalError
        error.visibility = if (valid) View.GONE else View.VISIBLE
        error.setError(message)
    }

    /**
     * Checks run in order and stop at the first failure. Empty input gets one message, and text
     * shorter than 14 characters gets another. For example, 13 characters fails, while 14 passes
     * and clears the error with an empty message.
     */
    fun validatePhone(): Boolean {
        val input = phoneInput
        if (TextInputUtil.isEmpty(input)) {
            showPhoneError(input.context.getString(2132017857), false)
            return false
        }
        if (input.text!!.toString().length < 14) {
            showPhoneError(input.context.getString(2132017849), false)
            return false
        }
        showPhoneError("", true)
        return true
    }

    /**
     * The alternate number is optional, so empty text passes and clears the error. Non-empty text
     * must have at least 14 characters: 5 characters fails with the same short-length message that
     * validatePhone uses.
     */
    fun validateAltPhone(): Boolean {
        val altInput = altPhoneInput
        if (altInput.text!!.toString().length > 0) {
            if (altInput.text!!.toString().length < 14) {
                showAltPhoneError(
                    altInput.context.getString(2132017849),
                    false
                )
                return false
            }
        }
        showAltPhoneError("", true)
        return true
    }

}
