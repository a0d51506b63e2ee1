/*
 * Inflates the input error layout into itself and lets callers set the message text.
 */
package ca.renlerix.retail.common.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dratabex.triangle.R

/**
 * A layout that shows an error message for an input field.
 */
class GenericErrorLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    init {
        inflate(context, R.layout.ctc_generic_input_field_error_layout, this)
    }

    /**
     * Keep this below the init block, because Kotlin runs initializers in order and the layout
     * must be inflated before this lookup.
     */
    private val errorText: TextView? = findViewById(R.id.txt_input_error_text)

    fun setError(errorValue: String?) {
        errorText!!.text = errorValue
    }
}
