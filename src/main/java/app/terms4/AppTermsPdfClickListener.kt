/*
 * Opens the user agreement PDF when the view is clicked. The URL is a shared prefix plus an
 * English or French link, chosen by the text of the fragment's label. It is sent as an ACTION_VIEW
 * intent with the PDF type. Any exception along the way, such as no app that can handle the intent
 * or a fragment with no context, shows a long toast instead.
 */
package app.terms4

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.account.terms_conditions.TriangleAppTermsConditionsFragment
import java.util.Locale

class AppTermsPdfClickListener(private val fragment: TriangleAppTermsConditionsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            val openPdfIntentTemp = Intent(Intent.ACTION_VIEW)
            var launchUrl: String? = fragment.getString(R.string.user_agreement_link_prefix)
            // An English label picks the English link, otherwise the French one. Both formats take the
            // upper-cased device language, e.g. "EN".
            launchUrl += if (fragment.binding.labelText.text.toString() ==
                    fragment.context?.getString(R.string.language_english)
            ) fragment.getString(R.string.user_agreement_link_english, Locale.getDefault().language.uppercase(Locale.getDefault()))
            else fragment.getString(R.string.user_agreement_link_french, Locale.getDefault().language.uppercase(Locale.getDefault()))
            openPdfIntentTemp.setDataAndType(Uri.parse(launchUrl), "application/pdf")
            // requireContext throws if the fragment is not attached, and the catch below turns
            // that into the same toast.
            fragment.requireContext().startActivity(openPdfIntentTemp)
        } catch (ignore: Exception) {
            Toast.makeText(fragment.context, "Your device doesn't have a supporting browser to view this file.", Toast.LENGTH_LONG).show()
        }
    }
}
