package postaladdress

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.app.R

/** A failed address look-up shows the generic error dialog; the fields keep what was typed. */
class ValidationObserver(val fragment: PostalAddressFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            ConfirmationDialogHelper.show(fragment.requireActivity(), fragment.getString(R.string.err_msg))
        }
    }
}
