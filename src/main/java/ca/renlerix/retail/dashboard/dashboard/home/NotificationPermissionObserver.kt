/*
 * Shows the store dialog for each non-null CttInterruptData it observes, but only while the user's
 * notification permission status is true.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.lifecycle.Observer
import ui.cttinterrupt.CttInterruptData

class NotificationPermissionObserver(
    private val fragment: TriangleDashBoardHomeFragment
) : Observer<CttInterruptData?> {

    override fun onChanged(ctt: CttInterruptData?) {
        if (fragment.cttUserSettings.notificationPermissionStatus) {
            // A null value is skipped, on every Android version.
            ctt?.let { fragment.showStoreDialog(it) }
        }
    }
}
