/*
 * Maps an Int error code from the PIN-change flow to the UI. 40903 marks the first input with an
 * error message, 42901 shows the account-locked dialog and any other code shows the generic
 * failure dialog.
 */
package bank.pin

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

class PinChangeObserver(private val fragment: ChangePinFragment) :
    Observer<Any?> {
    override fun onChanged(linksError: Any?) {
        // Throws if the value is null or not an Int. Codes are then matched as decimal strings.
        val dashBoardError: Int = linksError as Int
        when (dashBoardError.toString()) {
            "40903" -> {
                // update error icon and text
                val errorMessage = fragment.getString(2132017525)
                val isEmpty = errorMessage == ""
                fragment.binding.contentSection.firstInput.setBackgroundResource(
                    if (isEmpty) 2131231550 else 2131231549
                )
                fragment.binding.contentSection.firstInputError.visibility =
                    if (isEmpty) View.GONE else View.VISIBLE
                fragment.binding.contentSection.firstInputError.setError(errorMessage)
            }
            "42901" -> fragment.accountLockedDialog.show()
            else -> fragment.changePinFailureDialog.show()
        }
    }
}
