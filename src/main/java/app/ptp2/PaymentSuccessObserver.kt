/*
 * Opens a DialogHelper dialog built from the fragment's strings and resources, once for every true
 * value it receives.
 */
package app.ptp2

import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import dialog.DialogHelper

class PaymentSuccessObserver(val fragment: PtpPayNowFragment) :
    Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        // Shows the dialog only when the flag is true
        if (t) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity when the value arrives.
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(2132018992),
                fragment.getString(2132018839),
                fragment.getString(2132018860),
                "",
                2131231456,
                false,
                false,
                ContextFunction(fragment, 0),
                UnitFunction()
            )
        }
    }
}
