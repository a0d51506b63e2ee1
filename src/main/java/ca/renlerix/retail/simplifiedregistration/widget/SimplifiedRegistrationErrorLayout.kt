/*
 * Compound view that inflates its error layout into itself and shows a message through setError.
 * The errorText lookup must come after the inflation in the init block, because property
 * initializers and init blocks run from top to bottom in declaration order.
 */
package ca.renlerix.retail.simplifiedregistration.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ca.renlerix.retail.simplifiedregistration.R
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Layout used to display an error message.
 */
@Instrumented
class SimplifiedRegistrationErrorLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.widget_simplified_onboarding_error_layout, this)


    }

    private val errorText : TextView? = findViewById(R.id.widget_simplified_onboarding_error_text)

    fun setError(errorMessage: String?)
    {
        errorText?.text = errorMessage
    }
}
