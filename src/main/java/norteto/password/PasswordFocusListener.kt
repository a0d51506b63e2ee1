package norteto.password

import android.view.View
import ca.renlerix.bank.createdigitalprofile.pwd_component.NorteToPasswordComponent

class PasswordFocusListener(@JvmField val component: NorteToPasswordComponent) : View.OnFocusChangeListener {

    /**
     * Only gaining focus changes visibility; losing focus leaves the views as they are.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            component.apply {
                passwordValidationRecyclerView.visibility = View.VISIBLE
                passwordReqText.visibility = View.VISIBLE
                // The requirement text and list replace this view.
                passwordReqParent.visibility = View.GONE
            }
        }
    }
}
