package postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

/** The residence address hint link: opens manual entry of the residence address. */
class PhoneLabelClickListener(val fragment: PostalAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openAddressEntry("EnterResidenceAddressManual")
    }
}
