/*
 * Hides the terms error when a tap leaves the terms box checked; an unchecking tap changes
 * nothing, and ContinueClickListener shows the error again on Continue.
 */
package app.norteto.review

import android.view.View
import androidx.core.view.isVisible
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment

class TermsCheckedHideClickListener (private val fragment: NorteToReviewAccountDetailsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.apply {
            if (termsCheckBox.isChecked) {
                termsError.isVisible = false
            }
        }
    }
}
