/*
 * Navigates to the temporary error screen when the observed Boolean becomes true, passing the
 * fragment's transientReferenceId in the bundle. A null or false value returns without touching
 * the screen.
 */
package app.account2

import android.os.Bundle
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

class TransientReferenceObserver(val fragment: ReportCardLostStolenFragment) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?): Unit {
        if (value == null) {
            return
        }
        value.let {
            if (value) {
                val bundle = Bundle()
                bundle.putString("transientReferenceId",
                        fragment.transientReferenceId)
                fragment.navController.navigate(R.id.link_to_fragment_temporary_error, bundle)
            } else {
                return
            }
        }
    }
}
