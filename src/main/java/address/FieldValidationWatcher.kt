/*
 * Recomputes the fragment's addressLoaded flag after each edit by testing the trimmed second input
 * against locale-dependent patterns, then colours the first label to match. The flag and colour
 * come from the second input's text, not from the editable passed in, so the result is the same
 * whichever field the watcher is attached to.
 */
package address

import android.text.Editable
import android.text.TextWatcher
import address.form.AddressUtils
import androidx.core.content.ContextCompat
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment
import java.util.Locale

class FieldValidationWatcher(val fragment: ManualAddressFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.pendingValidation = true
        val value = fragment.binding.secondInput.text.toString().trim()
        // French locales test cpPatterns and every other language tests poBoxPatterns; one partial
        // match anywhere in the value sets the flag.
        fragment.addressLoaded = if (Locale.getDefault().language == Locale.FRENCH.language) {
            AddressUtils.cpPatterns.any { patternValue ->
                patternValue.containsMatchIn(value)
            }
        } else {
            AddressUtils.poBoxPatterns.any { patternValue ->
                patternValue.containsMatchIn(value)
            }
        }

        if (fragment.addressLoaded) {
            fragment.binding.firstLabel.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.colorGrey
                )
            )
        } else {
            fragment.binding.firstLabel.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.txt_color_red
                )
            )
            // The second input's error is cleared only when no pattern matches; a match leaves any
            // existing error in place.
            value.let {
                fragment.binding.secondInput.error = null
            }
        }
    }
}
