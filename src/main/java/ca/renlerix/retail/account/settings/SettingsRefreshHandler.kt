/*
 * On confirm, passes the fragment's context to NotificationPermissionRevoker.revoke;
 * requireContext throws if the fragment is detached. It then queues DelayedRefresh on the main
 * looper to run 500 ms later, outside onConfirm itself.
 */
package ca.renlerix.retail.account.settings

import account.settings.ui.DelayedRefresh
import account.settings.ui.NotificationPermissionRevoker
import android.os.Handler
import android.os.Looper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SettingsRefreshHandler(
    val fragment: AccountSettingsFragment
) : ConfirmationDialogFragment.ActionListener {

    override fun onConfirm() {
        NotificationPermissionRevoker.revoke(fragment.requireContext())
        Handler(Looper.getMainLooper()).postDelayed(DelayedRefresh(fragment), 500)
    }

    override fun onDataChanged() {
        fragment.settingsAdapter.notifyDataSetChanged()
    }
}
