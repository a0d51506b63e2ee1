/*
 * Holds two input fields with their inline error layouts and switches each pair between an error
 * state and a cleared state. All four lateinit fields must be assigned first; callers choose the
 * message and the flag, and no input is checked here.
 */
package address.form

import android.view.View
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FieldPairValidator {
    lateinit var firstInput: CttTextInputEditText
    lateinit var firstError: GenericInlineErrorLayout
    lateinit var secondInput: CttTextInputEditText
    lateinit var secondError: GenericInlineErrorLayout

    /**
     * With clear true, the input gets the white background and the layout is hidden; with false,
     * the red error background is applied and the layout is shown. The message always reaches
     * setError, so pass "" when clearing.
     */
    fun setFirstError(message: String, clear: Boolean) {
        val errorTextView = firstError
        firstInput.setBackgroundResource(
            if (clear) {
                R.drawable.bg_rectangle_white_fill_text_input
            } else {
                R.drawable.bg_rectangle_light_red_fill_text_input_error
            }
        )
        errorTextView.visibility = if (clear) View.GONE else View.VISIBLE
        errorTextView.setError(message)
    }

    /**
     * Behaves exactly like setFirstError, for the second input and its layout.
     */
    fun setSecondError(message: String, clear: Boolean) {
        val errorTextView = secondError
        secondInput.setBackgroundResource(
            if (clear) R.drawable.bg_rectangle_white_fill_text_input else R.drawable.bg_rectangle_light_red_fill_text_input_error
        )
        errorTextView.visibility = if (clear) View.GONE else View.VISIBLE
        errorTextView.setError(message)
    }
}
