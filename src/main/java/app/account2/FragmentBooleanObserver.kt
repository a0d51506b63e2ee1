package app.account2

import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * kind 0 expects a ReportCardLostStolenFragment; a null or non-Boolean value makes the cast throw.
 * Other kinds do nothing.
 */
class FragmentBooleanObserver(val fragment: BaseNavFragment<*>, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                val frag = obj as ReportCardLostStolenFragment
                val booleanValue = value as Boolean
                frag.binding.loadingView.visibility =
                    if (booleanValue) View.VISIBLE else View.GONE
            }
            // Kind 1 served another version of ManageEmailPreferencesFragment (members it lacks); this version
            // observes with observers of its own, and every screen here passes kind 0.
            else -> Unit
        }
    }
}
