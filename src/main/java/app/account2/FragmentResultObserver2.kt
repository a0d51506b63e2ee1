package app.account2

import androidx.lifecycle.Observer
import app.listeners.FallbackReportCardDialog
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * kind 0 expects a ReportCardLostStolenFragment. Other kinds do nothing.
 */
class FragmentResultObserver2(val fragment: BaseNavFragment<*>, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                // Any emission shows the failure dialog, including null, whatever the value holds.
                val reason = value as Int?
                val frag = obj as ReportCardLostStolenFragment
                // Each emission creates a new dialog and replaces the one stored on the fragment.
                frag.reportCardStolenFailureDialog = FallbackReportCardDialog(frag.requireContext(),
                        frag)
                frag.reportCardStolenFailureDialog.show()
                frag.reportCardStolenFailureDialog.setCanceledOnTouchOutside(false)
            }
            // Kind 1 served another version of ManageEmailPreferencesFragment (members it lacks); this version
            // observes with observers of its own, and every screen here passes kind 0.
            else -> Unit
        }
    }
}
