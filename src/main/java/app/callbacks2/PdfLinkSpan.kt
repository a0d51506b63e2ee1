/*
 * Clickable text span that opens a PDF link in an outside viewer and draws without an underline.
 */
package app.callbacks2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

@Instrumented
class PdfLinkSpan(val fragment: ViewStatementFragment) : ClickableSpan() {

    override fun onClick(textView: View) {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        // The address is statement_pdf_link plus statement_pdf_path formatted with the upper-cased
        // language code, so a French device passes "FR".
        val ghryUrl = fragment.getString(R.string.statement_pdf_link) + fragment.getString(
            R.string.statement_pdf_path,
            Locale.getDefault().language.uppercase(Locale.getDefault())
        )
        // With the application/pdf type, only apps that handle PDFs match; when none does, a long
        // toast shows the generic error.
        pdfIntent.setDataAndType(Uri.parse(ghryUrl), "application/pdf")
        try {
            fragment.requireContext().startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.context, fragment.getString(R.string.acct_generic_error_message), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The call to super keeps the link colour and other defaults, and only the underline is
        // then turned off.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
