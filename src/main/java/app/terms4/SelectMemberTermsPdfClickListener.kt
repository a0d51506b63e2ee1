/*
 * Opens the member terms PDF when the view is clicked, building the URL from the shared prefix and
 * the member rewards link with the upper-cased device language. Only ActivityNotFoundException,
 * raised when no app handles the intent, is caught and logged. Any other failure propagates, and
 * the user sees no message.
 */
package app.terms4

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import ca.renlerix.retail.account.terms_conditions.TalraTroMemberTermsConditionsFragment
import logging.AppLogger
import java.util.Locale

class SelectMemberTermsPdfClickListener(private val fragment: TalraTroMemberTermsConditionsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val openPdfIntentTemp = Intent(Intent.ACTION_VIEW)
        var launchUrl: String? = fragment.getString(R.string.user_agreement_link_prefix)
        launchUrl += fragment.getString(R.string.select_rewards_tc_link, Locale.getDefault().language.uppercase(Locale.getDefault()))
        openPdfIntentTemp.setDataAndType(Uri.parse(launchUrl), "application/pdf")
        try {
            fragment.requireContext().startActivity(openPdfIntentTemp)
        } catch (e: ActivityNotFoundException) {
            AppLogger.e(e)
        }
    }
}
