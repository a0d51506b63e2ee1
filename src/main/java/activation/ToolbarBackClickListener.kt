package activation

import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar

/** The success screen's back arrow leaves it for the screen the activation started from. */
class ToolbarBackClickListener(private val fragment: BankCardActivationSuccessFragment) :
    CttCenteredBackClickListenerToolbar.BackClickListener {
    override fun onBackClick() {
        fragment.navController.popBackStack()
    }
}
