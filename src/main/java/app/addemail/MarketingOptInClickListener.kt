/*
 * Hides the marketing warning once a tap leaves the box checked. A tap that unchecks the box
 * leaves the warning's visibility unchanged.
 */
package app.addemail

import android.view.View
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment

class MarketingOptInClickListener(private val fragment: NorteToAddEmailFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.binding.marketingCheckBox.isChecked) {
            fragment.binding.marketingWarning.visibility = View.GONE
        }
    }
}
