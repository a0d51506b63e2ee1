/*
 * Shows a dialog for an error code observed by a PostalAddressFragment. The value 40003 opens the
 * fragment's info dialog, and any other value opens a confirmation dialog with the generic error
 * text.
 */
package app.postaladdress

import androidx.lifecycle.Observer
import ca.renlerix.bank.postal.address.PostalAddressFragment
import app.util.date.ConfirmationDialogHelper

class PostalCodeObserver(val fragment: PostalAddressFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (value) {
            40003 -> {
                fragment.showInfoDialog()
            }

            else -> {
                ConfirmationDialogHelper.show(
                    fragment.requireActivity(),
                    message = fragment.getString(R.string.err_msg)
                )
            }
        }
    }
}
