/*
 * Click listener that switches the privacy charter screen to French: it sets the toolbar title to
 * the French heading, then loads the policy page for the "fr" code.
 */
package app.privacy.navigation

import android.view.View
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment

class FrenchLanguageClickListener(private val fragment: PrivacyCharterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            val privacyCharterText =
                fragment.getString(R.string.ctc_loyalty_privacy_charter_french_heading)
            binding.toolbar.setTitle(privacyCharterText)
            loadPolicyPage("fr")
        }
    }
}
