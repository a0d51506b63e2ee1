/*
 * Compound view that inflates an error-message layout into itself and exposes setters for the
 * message text and its color. Both setters assume the layout contains the error_message TextView.
 */
package ca.renlerix.retail.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GenericErrorLayoutColor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs) {

    val errorText: TextView?

    init {
        View.inflate(context, R.layout.error_board_message_field, this)
        errorText = findViewById(R.id.error_message)
    }

    fun setError(message: String?) {
        errorText!!.text = message
    }

    fun setTextColor(color: Int) {
        errorText!!.setTextColor(color)
    }
}
