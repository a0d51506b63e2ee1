/*
 * Handles confirm on a dialog over the lost or stolen card screen: it dismisses the fragment's
 * cardTypeAdapter, sets authRequiredEvent to false, then starts AuthorizationActivity for a result
 * using maxDaysSinceReport as the request code; cancel does nothing.
 */
package app.account2

import android.content.Intent
import app.dialog9.DialogActionListener
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import logging.AppLogger

class AuthorizationRedirectCallback(val fragment: ReportCardLostStolenFragment) : DialogActionListener() {
    override fun onConfirm() {
        fragment.cardTypeAdapter?.dismiss()
        (fragment.viewModel as ReportCardViewModel).authRequiredEvent.postValue(false)
        try {
            val intent = Intent(fragment.activity, AuthorizationActivity::class.java).apply {
                putExtra(fragment.bankLoginKey, true)
            }
            fragment.requireActivity().startActivityForResult(intent, fragment.maxDaysSinceReport)
        } catch (e: Exception) {
            // If building or starting the intent fails, the error is only logged and the flag
            // stays false.
            AppLogger.e(e, "ReportLostStolenFragment: Activity not found")
        }
    }

    override fun onCancel() {}
}
