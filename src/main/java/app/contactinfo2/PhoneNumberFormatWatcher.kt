/*
 * Formats a phone number while it is typed by adding an opening parenthesis, a closing
 * parenthesis, a space and a dash at fixed text lengths. Each mark is inserted just before the
 * last typed character, and then the cursor is moved back to the end.
 */
package app.contactinfo2

import android.text.Editable
import android.text.TextWatcher

import ca.renlerix.retail.common.widget.CttTextInputEditText

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Phone number input filter
 */
@Instrumented
class PhoneNumberFormatWatcher( val editText: CttTextInputEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The method reads editText instead of s. setText fires this method again, and the length and
     * contains checks keep that nested call from inserting twice.
     */
    override fun afterTextChanged(s: Editable) {
        val initialString: String = editText.text.toString()
        var length: Int = editText.text!!.length
        // Formatting stops once the text holds a dash, and each character is inserted only where
        // the text does not hold it yet, so backspacing over inserted characters is not reformatted.
        if (!initialString.contains("-")) {
            when (length) {
                // Typing "1" into an empty field gives length 1, and the parenthesis goes at index
                // 0, giving "(1".
                1 -> if (!initialString.contains("(")) {
                    val stringBuilder = StringBuilder(initialString)
                    stringBuilder.insert(initialString.length - 1, "(")
                    editText.setText(stringBuilder.toString())
                    // Moves the cursor to the end after setText, so typing continues after the
                    // inserted mark.
                    editText.setSelection(editText.text!!.length)
                }
                // "(1234" has length 5, so ")" goes before the 4, giving "(123)4". That is length
                // 6, so the nested call from setText reaches the next case and adds the space:
                // "(123) 4".
                5 -> if (!initialString.contains(")")) {
                    val stringBuilder = StringBuilder(initialString)
                    stringBuilder.insert(initialString.length - 1, ")")
                    editText.setText(stringBuilder.toString())
                    editText.setSelection(editText.text!!.length)
                }
                6 -> if (!initialString.contains(" ")) {
                    val stringBuilder = StringBuilder(initialString)
                    stringBuilder.insert(initialString.length - 1, " ")
                    editText.setText(stringBuilder.toString())
                    editText.setSelection(editText.text!!.length)
                }
                // "(123) 4567" has length 10, and the dash gives "(123) 456-7". From then on the
                // outer dash check stops all formatting.
                10 -> if (!initialString.contains("-")) {
                    val stringBuilder = StringBuilder(initialString)
                    stringBuilder.insert(initialString.length - 1, "-")
                    editText.setText(stringBuilder.toString())
                    editText.setSelection(editText.text!!.length)
                }
            }
        }
    }
}
