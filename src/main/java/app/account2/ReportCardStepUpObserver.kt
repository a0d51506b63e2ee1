package app.account2

import android.os.Bundle
import androidx.lifecycle.Observer
import app.stepup.StepUpAuthErrorDialog
import app.ui.base.BaseNavFragment
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * Kind 0 expects a ReportCardLostStolenFragment target; a mismatch fails on the cast. Other kinds
 * do nothing.
 */
class ReportCardStepUpObserver(
    val target: BaseNavFragment<*>,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val f = target as ReportCardLostStolenFragment
                // Only an explicit false shows the alert; null and true do nothing.
                val v = value as Boolean?
                if (v == false) {
                    ConfirmationDialogHelper.show(
                        f.requireActivity(),
                        f.getString(R.string.generic_error_alert_body)
                    )
                }
            }

            // Kind 1 served another version of ManageEmailPreferencesFragment (members it lacks); this version
            // observes with observers of its own, and every screen here passes kind 0.
            else -> Unit
        }
    }
}
