package postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

/** The "mailing address is my residence" check box: shows or hides the mailing address section. */
class AddressToggleClickListener(val fragment: PostalAddressFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.updateAddressVisibility()
    }
}
