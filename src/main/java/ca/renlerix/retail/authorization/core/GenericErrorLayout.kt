/*
 * Inflates a fixed error layout into this LinearLayout and exposes one setter that writes a
 * message into the layout's error text view.
 */
package ca.renlerix.retail.authorization.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GenericErrorLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val errorTextView: TextView?

    init {
        inflate(context, R.layout.generic_error_layout, this)
        errorTextView = findViewById(R.id.error_text_view)
    }

    fun setError(message: String?) {
        // A null message leaves the text view empty, and the call does nothing if the layout has
        // no view with that id.
        errorTextView?.text = message
    }
}
