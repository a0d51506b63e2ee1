package postaladdress

import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

/** A confirmed cancel of the e-mail edit: the screen closes. */
class NavigationObserver(val fragment: EditEmailAddressFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.navController.popBackStack()
    }
}
