package address

import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar

/** The toolbar's back button leaves the manual address form without saving. */
class ToolbarBackListener(private val fragment: ManualAddressFragment) :
    CttCenteredBackClickListenerToolbar.BackClickListener {
    override fun onBackClick() {
        fragment.navController.popBackStack()
    }
}
