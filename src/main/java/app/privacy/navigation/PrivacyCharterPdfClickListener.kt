/*
 * Opens the privacy charter PDF in an external viewer, or shows a long toast when no installed app
 * can handle it.
 */
package app.privacy.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment

class PrivacyCharterPdfClickListener(private val fragment: PrivacyCharterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // The URL is the base string resource plus the English file path when language is
            // exactly "en"; any other value gets the French path.
            val privacyCharterUrl = StringBuilder()
                .append(fragment.getString(R.string.ctc_privacy_charter_pdf_url))
                .append(
                    if (fragment.language == "en")
                        "app_documents/Privacy_Charter_EN.pdf"
                    else
                        "app_documents/Privacy_Charter_FR.pdf"
                )
            val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(privacyCharterUrl.toString()), "application/pdf")
            }
            // startActivity throws ActivityNotFoundException when no activity matches a PDF view
            // intent, which the catch turns into the toast.
            fragment.requireContext().startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.context, fragment.getString(R.string.ctc_loyalty_pdf_viewer), Toast.LENGTH_LONG)
                .show()
        }
    }
}
