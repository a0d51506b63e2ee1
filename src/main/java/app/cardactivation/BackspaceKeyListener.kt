/*
 * Handles backspace presses on the fragment's four digit fields by moving focus one field back
 * along inputTwo, inputFour, inputThree, inputOne, the reverse of the order DigitFocusWatcher
 * steps forward. Each field gets its own instance, and the editText it was built with picks the
 * branch. inputTwo, the first field, has no branch, so backspace there gets only the default
 * handling.
 */
package app.cardactivation

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import ca.renlerix.bank.cardactivation.BankCardActivationFragment

/**
 * Listens for backspace key events.
 */
class BackspaceKeyListener(
    private val editText: EditText, private val fragment: BankCardActivationFragment
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down half of a delete press acts, so one press is not handled again on
        // key-up.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            // When this field is already empty the previous field is cleared; otherwise this field
            // is cleared; either way focus moves to the previous field.
            if (editText == fragment.binding.inputFour) {
                if (fragment.binding.inputFour.text.isEmpty()) {
                    fragment.binding.inputTwo.requestFocus()
                    fragment.binding.inputTwo.text.clear()
                } else {
                    fragment.binding.inputTwo.requestFocus()
                    fragment.binding.inputFour.text.clear()
                }
            } else if (editText == fragment.binding.inputThree) {
                if (fragment.binding.inputThree.text.isEmpty()) {
                    fragment.binding.inputFour.requestFocus()
                    fragment.binding.inputFour.text.clear()
                } else {
                    fragment.binding.inputFour.requestFocus()
                    fragment.binding.inputThree.text.clear()
                }
            } else if (editText == fragment.binding.inputOne) {
                if (fragment.binding.inputOne.text.isEmpty()) {
                    fragment.binding.inputThree.requestFocus()
                    fragment.binding.inputThree.text.clear()
                } else {
                    fragment.binding.inputThree.requestFocus()
                    fragment.binding.inputOne.text.clear()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still applies its own
        // delete handling.
        return false
    }
}
