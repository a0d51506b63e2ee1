/*
 * Validates the address, city, postal code and province fields of a form, and shows or hides an
 * inline error layout for each one. Every lateinit field must be assigned before any validate or
 * set method runs, or the access throws UninitializedPropertyAccessException. On failure, each
 * validate method passes a message and false to the matching error setter. On success, it passes
 * an empty string and true. It then returns that Boolean. Province validation reads the
 * provinceCode string, not an input view, so it only toggles its error layout and never changes an
 * input background.
 */
package address.form

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import edit_email_address.helpers.TextInputUtil
import app.util.date.DateFormatUtils.isValidPostalCode

@Instrumented
class AddressFormValidator {
    lateinit var addressInput: CttTextInputEditText
    lateinit var cityInput: CttTextInputEditText
    lateinit var addressError: GenericInlineErrorLayout
    lateinit var cityError: GenericInlineErrorLayout
    lateinit var provinceError: GenericInlineErrorLayout
    lateinit var provinceCode: String
    lateinit var postalCodeInput: CttTextInputEditText
    lateinit var postalCodeError: GenericInlineErrorLayout
    lateinit var context: FragmentActivity

    /**
     * With clear true, the input gets the white background and the layout is hidden; with false,
     * it gets the light red error background and the layout is shown. The message is passed to
     * setError in both cases, so callers pass "" to reset the text when clearing.
     */
    fun setAddressError(message: String, clear: Boolean) {
        val errorTextView = addressError
        addressInput.setBackgroundResource(
            if (clear) {
                R.drawable.bg_rectangle_white_fill_text_input
            } else {
                R.drawable.bg_rectangle_light_red_fill_text_input_error
            }
        )
        errorTextView.visibility = if (clear) View.GONE else View.VISIBLE
        errorTextView.setError(message)
    }

    fun setCityError(message: String, clear: Boolean) {
        val errorTextView = cityError
        cityInput.setBackgroundResource(
            if (clear) {
                R.drawable.bg_rectangle_white_fill_text_input
            } else {
                R.drawable.bg_rectangle_light_red_fill_text_input_error
            }
        )
        errorTextView.visibility = if (clear) View.GONE else View.VISIBLE
        errorTextView.setError(message)
    }

    fun setPostalCodeError(errorMessage: String, valid: Boolean) = postalCodeError.run {
        postalCodeInput.setBackgroundResource(
            if (valid) {
                R.drawable.bg_rectangle_white_fill_text_input
            } else {
                R.drawable.bg_rectangle_light_red_fill_text_input_error
            }
        )
        visibility = if (valid) View.GONE else View.VISIBLE
        setError(errorMessage)
    }

    /**
     * Three cases, in order. If TextInputUtil.isEmpty reports the field empty, it shows the empty
     * message. If the text length is outside the range, it shows the length message. Otherwise it
     * clears the error. It returns false for the first two and true for the last.
     */
    fun validateAddress() = addressInput.run {
        when {
            TextInputUtil.isEmpty(this) -> {
                setAddressError(context.getString(R.string.edit_address_empty_error), false)
                false
            }
            // The range is inclusive: "12 A" has length 4 and passes, while "123" has length 3 and
            // fails, as does any text of 41 characters.
            text.toString().length !in 4..40 -> {
                setAddressError(context.getString(R.string.edit_address_length_error), false)
                false
            }
            else -> {
                setAddressError("", true)
                true
            }
        }
    }

    /**
     * Same three-step check as validateAddress, but the accepted city length is 3..19 inclusive,
     * so a 20-character name gets the length error.
     */
    fun validateCity() = cityInput.run {
        when {
            TextInputUtil.isEmpty(this) -> {
                setCityError(context.getString(R.string.edit_city_empty_error), false)
                false
            }
            text.toString().length !in 3..19 -> {
                // The length message is loaded through addressInput's context rather than the city
                // input's.
                setCityError(addressInput.context.getString(R.string.edit_city_length_error), false)
                false
            }
            else -> {
                setCityError("", true)
                true
            }
        }
    }

    /**
     * An empty field and a badly formatted field both show the same length error message. The
     * format check is left to isValidPostalCode, which receives the raw text without trimming.
     */
    fun validatePostalCode() = postalCodeInput.run {
        when {
            TextInputUtil.isEmpty(this) -> {
                setPostalCodeError(context.getString(R.string.edit_postal_code_length_error), false)
                false
            }
            !isValidPostalCode(text.toString()) -> {
                setPostalCodeError(context.getString(R.string.edit_postal_code_length_error), false)
                false
            }
            else -> {
                setPostalCodeError("", true)
                true
            }
        }
    }

    /**
     * Fails when provinceCode is empty or equals the province_select placeholder text, which
     * collectProvinceLabels also passes into its label list, so leaving the picker on that entry
     * counts as no choice.
     */
    fun validateProvince() = provinceError.run {
        if (TextUtils.isEmpty(provinceCode) || provinceCode.contentEquals(this@AddressFormValidator.context.getString(R.string.province_select))) {
            setProvinceError(this@AddressFormValidator.context.getString(R.string.province_select_error), false)
            false
        } else {
            setProvinceError("", true)
            true
        }
    }

    /**
     * Declared as a member extension, so it can only be called where an AddressFormValidator is in
     * scope. Unlike the other setters, it leaves every input background unchanged and accepts a
     * null message.
     */
    fun GenericInlineErrorLayout.setProvinceError(message: String?, clear: Boolean) = run {
        visibility = if (clear) View.GONE else View.VISIBLE
        setError(message)
    }
}
