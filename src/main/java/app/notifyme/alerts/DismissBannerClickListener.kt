/*
 * Hides the fragment's instructions detail layout on click by setting it to GONE; this listener
 * never shows it again.
 */
package app.notifyme.alerts

import android.view.View
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment

class DismissBannerClickListener(private val fragment: BankNotifyMeAlertsFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.instructionsSection.detailLayout.root.visibility = View.GONE
    }
}
