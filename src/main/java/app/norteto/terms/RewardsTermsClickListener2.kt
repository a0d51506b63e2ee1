/*
 * Opens the terms PDF at loyalty_url joined with loyalty_url_lang formatted with the device's
 * language code. A toast is shown when no app can view it.
 */
package app.norteto.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.app.R
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment
import java.util.Locale

/** The terms screen's second link: opens the terms as a PDF in the language of the device. */
class RewardsTermsClickListener2(
    val fragment: CoreRewardsTermsAndConditionsFragment<*>,
    val source: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Locale language gives a lowercase ISO 639 code such as en or fr, which fills the
        // placeholder of loyalty_url_lang.
        val url = fragment.getString(R.string.loyalty_url) +
            fragment.getString(R.string.loyalty_url_lang, Locale.getDefault().language)
        // setDataAndType keeps both values; calling setData alone would clear the MIME type.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf")
        try {
            // Only ActivityNotFoundException is caught, which is thrown when no installed app
            // handles a PDF view intent.
            fragment.requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.context, "Your device doesn't have a supporting browser to view this file.", Toast.LENGTH_LONG).show()
        }
    }
}
