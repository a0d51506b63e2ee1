/*
 * Opens the rewards terms PDF when the view is clicked. The URL is the shared link prefix followed
 * by the rewards link, formatted with the upper-cased device language (for example "FR" on a
 * French device). It is sent as an ACTION_VIEW intent with the PDF type. Any exception, including
 * having no app that can view it, ends in a long toast.
 */
package app.terms4

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.account.terms_conditions.TriangleRewardsTermsConditionsFragment
import java.util.Locale

class RewardsTermsPdfClickListener(private val fragment: TriangleRewardsTermsConditionsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            val openPdfIntentTemp = Intent(Intent.ACTION_VIEW)
            var launchUrl: String? = fragment.getString(R.string.user_agreement_link_prefix)
            launchUrl += fragment.getString(R.string.s_rewards_tc_link, Locale.getDefault().language.uppercase(Locale.getDefault()))
            openPdfIntentTemp.setDataAndType(Uri.parse(launchUrl), "application/pdf")
            fragment.requireContext().startActivity(openPdfIntentTemp)
        } catch (ignore: Exception) {
            Toast.makeText(fragment.context, "Your device doesn't have a supporting browser to view this file.", Toast.LENGTH_LONG).show()
        }
    }
}
