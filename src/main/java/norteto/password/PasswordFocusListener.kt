/*
 * When the password field gains focus, shows the rule list and the info text and hides the
 * validation container; losing focus changes nothing.
 */
package norteto.password

import android.view.View
import ca.renlerix.bank.createdigitalprofile.pwd_component.NorteToPasswordComponent

class PasswordFocusListener(@JvmField val component: NorteToPasswordComponent) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            component.apply {
                passwordValidationRecyclerView.visibility = View.VISIBLE
                infoTextView.visibility = View.VISIBLE
                validationContainer.visibility = View.GONE
            }
        }
    }
}
