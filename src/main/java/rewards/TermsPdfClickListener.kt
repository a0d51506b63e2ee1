/*
 * On click, opens a PDF through an ACTION_VIEW intent whose URL joins a base string with an FR or
 * EN part. If no app can handle the intent, the error is logged and a long toast is shown.
 */
package rewards

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui.RewardsNewTermsAndConditionsFragment
import util.StringFormatter

class TermsPdfClickListener(private val fragment: RewardsNewTermsAndConditionsFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The PDF language follows the screen title
        val url = StringFormatter.combine(
            fragment.getString(2132019178),
            if (fragment.title == fragment.getString(2132019182))
                fragment.getString(2132019179, "FR")
            else
                fragment.getString(2132019179, "EN")
        )



        intent.setDataAndType(Uri.parse(url), "application/pdf")
        try {
            // requireContext throws IllegalStateException when the fragment is detached, and only
            // ActivityNotFoundException is caught below.
            fragment.requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            timber.log.Timber.e(e)
            Toast.makeText(
                fragment.context,
                fragment.getString(2132019156),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
