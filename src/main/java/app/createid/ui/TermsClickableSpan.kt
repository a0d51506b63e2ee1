/*
 * Clickable span for the terms text: a tap calls the fragment's `onTermsClick`, and the link is
 * drawn with the default styling plus a forced underline.
 */
package app.createid.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TermsClickableSpan(val fragment: CoreCreateIdFragment<*>) : ClickableSpan() {

    override fun onClick(textView: View) {
        fragment.onTermsClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Setting the underline after `super` keeps it regardless of what the default styling
        // applied.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }

}
