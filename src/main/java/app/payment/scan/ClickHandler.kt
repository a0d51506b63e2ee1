/*
 * Serves as one click listener for two screens, with the type code choosing the action. Type 0
 * records a manual-entry analytics event on the scan screen and opens card entry with an empty
 * number. Any other type toggles visibility of the retyped password field on the create-ID screen.
 */
package app.payment.scan

import analytics.events.NorteToEvent
import android.view.View
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment

class ClickHandler(val owner: BaseNavFragment<*>, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if type 0 is paired with an owner that is not
                // a CreditCardScanFragment.
                val fragment = owner as CreditCardScanFragment
                (fragment.viewModel as ScanViewModel).analyticsEventBus.dispatch(NorteToEvent("enter_manually_scan_screen"))
                fragment.navController.navigate(AddCardInfoDirections(""))
            }
            else -> {
                // Every nonzero type lands here and needs a CtcCreateIdFragment owner.
                val f = owner as CtcCreateIdFragment
                f.togglePasswordVisibility(f.binding.retypePasswordInput, f.binding.retryPasswordVisible)
            }
        }
    }
}
