package app.brarodex

import androidx.lifecycle.Observer
import app.navigation2.UnitSwitchAction
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment
import dialog.DialogHelper

/**
 * The pending-payment screen's session ended (885, 855): a reminder whose OK opens the bank sign-in.
 * It was kind 0 of ResultObserver, which also holds BankNotifyMeAlertsFragment's contacts observer.
 */
class PendingReminderObserver(private val refPendingPaymentFragment: BraroDexPaymentFragment) : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        // Only true shows the reminder; false does nothing.
        if (data) {
            DialogHelper.showDialog(refPendingPaymentFragment.requireActivity(),
                refPendingPaymentFragment.getString(R.string.dashboard_title),
                refPendingPaymentFragment.getString(R.string.interact_reminder_message), refPendingPaymentFragment
                    .getString(2132017694),
                "",
                R.drawable.icon_modal_notification,
                false,
                false, AuthorizationLaunchAction(refPendingPaymentFragment),
                UnitSwitchAction(1)
            )
        }
    }
}
