/*
 * Inflates ctc_input_field_error_layout into this layout and keeps its txt_input_error_text view
 * so setError can replace the message; passing null clears it.
 */
package ca.renlerix.retail.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.dratabex.triangle.R

class CtcErrorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val tvError: TextView

    init {
        // Passing this as the root attaches the inflated views as children here.
        inflate(context, R.layout.ctc_input_field_error_layout, this)
        tvError = findViewById(R.id.txt_input_error_text)
    }

    fun setError(error: String?) {
        tvError.text = error
    }
}
