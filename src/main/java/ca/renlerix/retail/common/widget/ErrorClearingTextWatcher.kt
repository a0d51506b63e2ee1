/*
 * Clears the given layout's inline error on every text change by calling setError(null); the
 * before and after callbacks do nothing.
 */
package ca.renlerix.retail.common.widget

import android.text.Editable
import android.text.TextWatcher

class ErrorClearingTextWatcher(private val layout: CttInputNumberFieldLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        layout.setError(null)
    }

    override fun afterTextChanged(s: Editable) {
    }
}
