package norteto.addcard

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.privacy.CardNumberNormalizer
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment

internal class CardNumberTextWatcher(private val fragment: NorteToAddCardInfoFragment) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Called for its side effects; the result is not used here.
        fragment.validateCardNumber()
        val text = fragment.binding.cardNumberLayout.editText.text
        // Replacing the text below fires this watcher again. On that pass the text equals
        // cardNumberText, so the loop stops.
        if (text.toString() != fragment.cardNumberText) {
            fragment.expiryText =
                CardNumberNormalizer.pattern.replace(text.toString(), "")
            // Input longer than 16 digits leaves cardNumberText unchanged, so the field reverts to
            // the last accepted value. For example, "123456" becomes "1234 56".
            if (fragment.expiryText.length <= 16) {
                // Show the digits in groups of four, as the mask and the 19-character check expect
                fragment.cardNumberText =
                    fragment.expiryText.chunked(4).joinToString(" ")
                // With the filters cleared, none of them can reject or trim the spaced text
                // written below.
                text?.filters = arrayOf<InputFilter>()
            }
            fragment.binding.cardNumberLayout.editText.text
                ?.replace(0, text!!.length, fragment.cardNumberText, 0, fragment.cardNumberText.length)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
