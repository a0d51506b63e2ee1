/*
 * Advances focus once a digit field holds one character, stepping inputTwo to inputFour to
 * inputThree to inputOne, and hides the keyboard when inputOne is filled. It decides by which
 * field has focus, not by which Editable changed, so it keeps no reference to the edited field.
 */
package app.cardactivation

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.cardactivation.BankCardActivationFragment

/**
 * Watches for text changes to shift focus.
 */
class DigitFocusWatcher(private val fragment: BankCardActivationFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            // Exactly one character triggers the move; an emptied field (length 0) or longer text
            // leaves focus where it is.
            if (fragment.binding.inputTwo.isFocused && s.length == 1) {
                fragment.binding.inputFour.requestFocus()
            } else if (fragment.binding.inputFour.isFocused && s.length == 1) {
                fragment.binding.inputThree.requestFocus()
            } else if (fragment.binding.inputThree.isFocused && s.length == 1) {
                fragment.binding.inputOne.requestFocus()
            } else if (fragment.binding.inputOne.isFocused && s.length == 1) {
                fragment.hideKeyboard()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
