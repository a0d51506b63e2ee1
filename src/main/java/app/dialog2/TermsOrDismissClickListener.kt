/*
 * Handles a dialog click by requestTypeId: 0 forwards to the AlertDialogHost listener's primary
 * action, and any other id opens the terms PDF from TermsAndConditionFragment. The PDF address
 * joins a base URL with a path formatted with a language code: FR for page type 0 and EN
 * otherwise. If no app can view the PDF, the error is logged and a long toast is shown.
 */
package app.dialog2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import logging.AppLogger
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment

class TermsOrDismissClickListener(
    private val fragment: Fragment,
    private val requestTypeId: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(requestTypeId) {
            0 ->  (fragment as AlertDialogHost).listener?.onPrimaryClick()
            else -> {
                val termsFragment = fragment as TermsAndConditionFragment
                // lastName holds the language code, not a name.
                val lastName = if (termsFragment.pageType == 0)  "FR" else  "EN"

                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(termsFragment.getString(R.string.ctc_boss_base_url_pdf) +  termsFragment.getString(R.string.ctc_boss_api_terms_doc_path, lastName)), "application/pdf").apply {
                        try {
                            termsFragment.requireContext().startActivity(this)
                        } catch(e: ActivityNotFoundException){
                            AppLogger.e(e)
                            Toast.makeText(termsFragment.context, "Your device doesn't have a supporting browser to view this file.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

}
