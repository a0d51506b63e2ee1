package createlogin

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

/** Capturing the credentials failed without a gateway error code: the generic error dialog. */
class ProgressObserver(private val fragment: NorteToCreateLoginFragment) : Observer<Any?> {
    override fun onChanged(failed: Any?) {
        if (failed as Boolean) {
            fragment.showErrorDialog()
        }
    }
}
