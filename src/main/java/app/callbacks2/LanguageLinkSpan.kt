/*
 * Makes a span open a web link when tapped: two fragment strings are joined, the second formatted
 * with the device language code, and the result goes to whatever app handles ACTION_VIEW.
 */
package app.callbacks2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
class LanguageLinkSpan(val fragment: ViewStatementFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        try {
            // Only the second string takes a format argument, the lowercase language code such as
            // "en".
            val completeUrl = fragment.getString(R.string.pdf_url_prefix) +
                    fragment.getString(R.string.pdfDetailsUrl, Locale.getDefault().language)
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(completeUrl)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.pdf_viewer_not_found),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
