/*
 * Opens the terms PDF in an external viewer. It builds the URL from a base string plus a file name
 * formatted with "EN", then sends an ACTION_VIEW intent with the PDF MIME type. If no activity can
 * handle the intent, it logs the exception and shows a long toast.
 */
package loyalty

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment
import logging.AppLogger

class TermsPdfClickListener(
        fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : View.OnClickListener {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onClick(view: View) {
        val target = Intent(Intent.ACTION_VIEW)
        val onlineFilePath: String = fragment.getString(R.string.terms_pdf_url_fr)
        // getString with an argument fills "EN" into the file-name format string. The result is
        // appended to the base URL with no separator added here.
        val pdfUrl = onlineFilePath + fragment.getString(R.string.terms_pdf_file_name,"EN")
        target.setDataAndType(Uri.parse(pdfUrl), "application/pdf")
        try {
            fragment.requireContext().startActivity(target)
        } catch (ex: ActivityNotFoundException) {
            AppLogger.e(ex)
            Toast.makeText(
                    fragment.context,
                    "Your device doesn't have a supporting browser to view this file." , Toast.LENGTH_LONG
            ).show()
        }
    }

    init {
        this.fragment = fragment
    }
}
