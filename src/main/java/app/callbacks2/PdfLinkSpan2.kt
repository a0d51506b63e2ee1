/*
 * Makes a span open a PDF when tapped: two fragment strings are joined, the second formatted with
 * the uppercased language code, and the intent is typed application/pdf.
 */
package app.callbacks2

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
class PdfLinkSpan2(val fragment: ViewStatementFragment) : ClickableSpan() {
    override fun onClick(view: View) {
        try {
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            // Uppercasing uses the default locale, so "en" becomes "EN", unlike the lowercase code
            // in the language link span.
            pdfIntent.setDataAndType(
                Uri.parse(fragment.getString(2132017969) + fragment.getString(
                    2132017972, Locale.getDefault().language.uppercase(Locale.getDefault())
                )), "application/pdf"
            )
            fragment.requireContext().startActivity(pdfIntent)
        } catch (e: Exception) {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.pdf_viewer_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the rest of the parent draw state but drops the underline.
        ds.isUnderlineText = false
    }
}
