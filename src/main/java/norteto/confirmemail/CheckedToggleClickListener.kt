/*
 * Hides the secondary layout when the checkbox is checked at click time; unchecking does not show
 * it again here.
 */
package norteto.confirmemail

import android.view.View
import androidx.core.view.isVisible
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment

class CheckedToggleClickListener(val fragment: NorteToConfirmEmailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.binding.checkBox.isChecked) {
            fragment.binding.secondaryLayout.isVisible = false
        }
    }
}
