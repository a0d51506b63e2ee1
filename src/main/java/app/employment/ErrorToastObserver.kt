/*
 * Observer that stores the observed Boolean in the fragment's canSave and shows the no-connection
 * message only when that value is false. Null or true shows nothing, and a non-Boolean value fails
 * the cast.
 */
package app.employment

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.bank.employment_info.R

class ErrorToastObserver(private val fragment: EmploymentInfoFragment) : Observer<Any?> {
    override fun onChanged(value: Any?){
        with(fragment) {
            canSave = value as Boolean?
            if (canSave == false) ConfirmationDialogHelper.show(requireActivity(), getString(R.string.no_connection_message))
        }
    }
}
