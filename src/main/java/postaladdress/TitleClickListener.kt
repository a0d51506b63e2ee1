package postaladdress

import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment

/** The section title: explains why the mailing address is asked for. */
class TitleClickListener(val fragment: PostalAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showInfoDialog()
    }
}
