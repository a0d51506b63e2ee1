package postaladdress

import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar

/** The toolbar's back button: leaves the screen, asking first when an edit would be lost. */
class ToolbarBackClickListener(val fragment: PostalAddressFragment) : CttCenteredBackClickListenerToolbar.BackClickListener {
    override fun onBackClick() {
        fragment.handleBackNavigation()
    }
}
