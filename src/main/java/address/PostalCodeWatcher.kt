/*
 * After each edit, recomputes the fragment's addressEdited flag from the trimmed first input,
 * colours the title text grey on a pattern match and red otherwise, then runs address validation.
 * The flag reads the first input rather than the changed editable, and French locales use
 * cpPatterns while other languages use poBoxPatterns.
 */
package address

import android.text.Editable
import android.text.TextWatcher
import address.form.AddressUtils
import androidx.core.content.ContextCompat
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment
import java.util.Locale

class PostalCodeWatcher(val fragment: ManualAddressFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.pendingValidation = true
        val value = fragment.binding.firstInput.text.toString().trim()
        fragment.addressEdited = if (Locale.getDefault().language == Locale.FRENCH.language) {
            AddressUtils.cpPatterns.any { patternValue ->
                patternValue.containsMatchIn(value)
            }
        } else {
            AddressUtils.poBoxPatterns.any { patternValue ->
                patternValue.containsMatchIn(value)
            }
        }

        if (fragment.addressEdited) {
            fragment.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorGrey
                )
            )
        } else {
            fragment.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.txt_color_red
                )
            )
        }
        // Validation runs whenever the text is non-null, but the error is cleared only past three
        // characters: "12 M" (4) clears it, while "12M" (3) keeps whatever validateAddress set.
        val text = fragment.binding.firstInput.text
        if (text != null) {
            val length = text.length
            fragment.manualAddressValidations.validateAddress()
            if (length > 3) {
                fragment.binding.firstInput.error = null
            }
        }
    }
}
