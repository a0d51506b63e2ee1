package pinentry

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment

/**
 * The PIN step's errorFlag: true (a failure that carried no error code) offers to leave the enrolment.
 * The kind is the step's only one, 0.
 */
class ErrorFlagObserver(private val fragment: NorteToPinEntryFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.showExitDialog()
        }
    }
}
