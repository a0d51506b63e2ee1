/*
 * A linear layout that inflates the error layout into itself and shows a message in its errorText
 * view. setError passes the text straight through, so null leaves the message empty.
 */
package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ca.renlerix.retail.common.R

class CtcErrorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    lateinit var tvError: TextView

    init {
        inflate(context, R.layout.layout_ctc_error, this)
        tvError = findViewById(R.id.errorText)
    }

    fun setError(text: String?) {
        tvError.text = text
    }
}
