/*
 * Click listener that switches the privacy charter screen to English: it sets the toolbar title to
 * the English heading, then loads the policy page for the "en" code.
 */
package app.privacy.navigation

import android.view.View
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment

class EnglishLanguageClickListener(private val fragment: PrivacyCharterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            val privacyCharterText =
                fragment.getString(R.string.ctc_loyalty_privacy_charter_english_heading)
            binding.toolbar.setTitle(privacyCharterText)
            loadPolicyPage("en")
        }
    }
}
