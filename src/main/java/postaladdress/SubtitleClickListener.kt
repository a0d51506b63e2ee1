package postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

/** The mailing address hint link: opens manual entry of the mailing address. */
class SubtitleClickListener(val fragment: PostalAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openAddressEntry("EnterMailingAddressManual")
    }
}
