/*
 * Handles clicks for two screens, chosen by the kind given at construction. For kind 0 it posts a
 * cancel analytics text and opens a confirmation dialog whose message and confirm action depend on
 * the fragment's product code. For any other kind it turns on notifications through the subscribe
 * fragment's view model and tracks a subscribe event. The owner is cast to the fragment type its
 * kind expects, with no check first.
 */
package app.raldatec

import android.view.View
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment
import product.ProductCode
import app.ui.base.BaseNavFragment
import createid.EventTracker
import app.dialog.AlertDialogHelper
import subscription.NotificationSettingsViewModel

class ActionClickListener(private val owner: BaseNavFragment<*>, private val kind: Int) : View.OnClickListener {

    /**
     * kind 0 requires a NorteToCreateLoginFragment owner; any other kind requires a
     * SubscribeFragment. A mismatched owner throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val frag = owner as NorteToCreateLoginFragment
                DashboardMessages.postText("cdp_enrolment_step3_cancel_android", frag.viewModel.analyticsEventBus)
                // expiryDate is read as a ProductCode name here. A null value skips valueOf and
                // falls to the else branch; a non-null string that names no ProductCode makes
                // valueOf throw IllegalArgumentException.
                when (frag.expiryDate?.let { ProductCode.valueOf(it) }) {
                    ProductCode.VISA_CREDIT,
                    ProductCode.ONEPAY_ONLINE_VISA_DEBIT -> {
                        // These two codes get their own message resource and pass 1 to
                        // CancelDialogConfirmAction, while every other code, null included, passes
                        // 0.
                        AlertDialogHelper.showDialog(
                            frag.requireActivity(),
                            frag.getString(2132018631),
                            frag.getString(2132018632),
                            frag.getString(2132018597),
                            frag.getString(2132018622),
                            2131231333,
                            norteto.addcard.EmptyFunction(),
                            CancelDialogConfirmAction(frag, 1)
                        )
                    }
                    else -> {
                        AlertDialogHelper.showDialog(
                            frag.requireActivity(),
                            frag.getString(2132018631),
                            frag.getString(2132018630),
                            frag.getString(2132018597),
                            frag.getString(2132018622),
                            2131231333,
                            norteto.addcard.EmptyFunction(),
                            CancelDialogConfirmAction(frag, 0)
                        )
                    }
                }
            }
            else -> {
                // The view model is cast to NotificationSettingsViewModel on each use, so any
                // other view model type throws ClassCastException before the event is tracked.
                val frag = owner as SubscribeFragment
                (frag.viewModel as NotificationSettingsViewModel).enableNotifications(true)
                EventTracker.track("marketing_email_subscribe", (frag.viewModel as NotificationSettingsViewModel).analyticsEventBus)
            }
        }
    }

}
