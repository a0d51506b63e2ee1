/*
 * Handles the continue button: it first hides the soft keyboard for the form container, then
 * submits the registration through the fragment.
 */
package createid

import android.view.View
import app.util2.KeyboardUtils
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment

class ContinueClickListener(private val fragment: CtcCreateIdFragment) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        KeyboardUtils.hideKeyboard(fragment.binding.container)
        CtcCreateIdFragment.submitRegistration(fragment)
    }

}
