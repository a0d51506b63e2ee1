package app.dranevex

import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.forcedresetpwd.CoreDraneVexPasswordFragment

/** Enables the submit button while the form is valid. */
class PasswordValidityObserver(private val fragment: CoreDraneVexPasswordFragment<*>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.submitButton.isEnabled = value
    }
}
