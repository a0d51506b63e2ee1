/*
 * Switches the error state of two text inputs, each paired with its own error layout. All five
 * lateinit fields must be assigned before either show method runs, or reading them throws.
 */
package app.dialog10

import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CttTextInputEditText

class FieldErrorPresenter {
    lateinit var fragment: FragmentActivity
    lateinit var firstInput: CttTextInputEditText
    lateinit var secondInput: CttTextInputEditText
    lateinit var firstError: GenericErrorLayoutColor
    lateinit var secondError: GenericErrorLayoutColor

    /**
     * When valid, the input gets the first background id and the error layout is hidden; otherwise
     * it gets the second id and the error is shown. The message reaches setError in both cases.
     */
    fun showFirstError(message: String?, valid: Boolean) {
        val error = firstError
        firstInput.setBackgroundResource(if (valid) 2131231550 else 2131231549)
        error.visibility = if (valid) View.GONE else View.VISIBLE
        error.setError(message)
    }

    /**
     * Same rules as showFirstError, applied to the second input and its error layout.
     */
    fun showSecondError(message: String?, valid: Boolean) {
        val error = secondError
        secondInput.setBackgroundResource(if (valid) 2131231550 else 2131231549)
        error.visibility = if (valid) View.GONE else View.VISIBLE
        error.setError(message)
    }
}
