package app.account2

import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * kind 0 expects a ReportCardLostStolenFragment and any other kind a
 * ManageEmailPreferencesFragment. A mismatched fragment, or a null or non-Boolean value, makes the
 * cast throw.
 */
class FragmentBooleanObserver(val fragment: BaseNavFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                val frag = obj as ReportCardLostStolenFragment
                val booleanValue = value as Boolean
                frag.binding.ctbLoadingLayout.visibility =
                    if (booleanValue) View.VISIBLE else View.GONE
            }
            else -> {
                val frag = obj as ManageEmailPreferencesFragment
                val booleanValue = value as Boolean
                // Loading is hidden on every emission before the value is checked; false changes
                // nothing else.
                frag.setLoadingVisible(false)
                if (booleanValue) {
                    frag.pendingSave = booleanValue
                    frag.loadingShown = true
                    frag.binding.headerSection.primaryToggle.isChecked = true
                    frag.binding.headerSection.secondaryToggle.isChecked = true
                    frag.binding.headerSection.secondaryToggle.visibility = View.GONE
                }
            }
        }
    }
}
