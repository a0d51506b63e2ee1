package ca.renlerix.retail.dashboard.dashboard.home

import android.os.Build
import androidx.lifecycle.Observer
import ui.cttinterrupt.CttInterruptData

class NotificationPermissionObserver(
    private val fragment: TriangleDashBoardHomeFragment
) : Observer<CttInterruptData?> {

    override fun onChanged(ctt: CttInterruptData?) {
        // Acts only when the stored permission status is true.
        if (fragment.cttUserSettings.notificationPermissionStatus) {
            // From TIRAMISU on, a null value is skipped. On earlier versions, !! throws on null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ctt?.let { fragment.showStoreDialog(it) }
            } else {
                fragment.showStoreDialog(ctt!!)
            }
        }
    }
}
