/*
 * Posts a message to the dashboard after the payment review. It uses the dashboard message id when
 * the entry is "dashboard" and the review message id for any other entry, with the fragment's
 * navigator in both cases.
 */
package app.ptp.payment

import app.navigation.args.NavigationHelper
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment

class NavigateAfterReviewAction(private val fragment: ReviewPtpPaymentFragment) : () -> Unit {
    override fun invoke() {
        val args = fragment.args
        when (args.ptpEntry) {
            "dashboard" -> {
                DashboardMessages.postMessage(
                    R.id.ptpDashboardMessage,
                    NavigationHelper.navigator(fragment)
                )
            }
            else -> {
                DashboardMessages.postMessage(
                    R.id.ptpReviewMessage,
                    NavigationHelper.navigator(fragment)
                )
            }
        }
    }
}
