/*
 * Records on the fragment whether cardholder info loaded, and shows an error dialog when loading
 * failed.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.R
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class ErrorToastObserver(private val fragment: CreditLimitIncreaseFragment): Observer<Boolean?> {
    override fun onChanged(isCardholderInfoLoaded: Boolean?) {

        fragment.isCardholderInfoLoaded = isCardholderInfoLoaded
        // Only an explicit false shows the dialog; null and true just update the stored flag.
        if (isCardholderInfoLoaded == false) {
            ConfirmationDialogHelper.show(fragment.requireActivity(),
                fragment.getString(R.string.provide_info_error_message))
        }
    }
}
