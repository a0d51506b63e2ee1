/*
 * Forces a field to upper case by adding an all-caps filter before each change and by rewriting
 * any text that still holds lower-case letters.
 */
package address

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText
import java.util.Locale

class UppercaseWatcher(private val editText: CttTextInputEditText) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // The filter is appended on every change, so the array grows by one entry per edit.
        editText.filters = editText.filters + InputFilter.AllCaps()
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val originalText = charSequence.toString()
        val upperText = charSequence.toString().uppercase(Locale.getDefault())
        // setText re-enters this callback with uppercase text, which returns here and ends the
        // recursion.
        if (originalText == upperText) return
        val capitalized = charSequence.toString().uppercase(Locale.getDefault())
        editText.setText(capitalized)
        // Moves the caret to the end so typing continues after the rewrite.
        editText.setSelection(editText.text!!.length)
    }

    override fun afterTextChanged(editable: Editable) {}
}
