package app.account2

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * Kind 0 casts the value but ignores it. Other kinds do nothing.
 */
class ManagePreferenceToastObserver(
    val target: BaseNavFragment<*>,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val f = target as ReportCardLostStolenFragment
                // The cast still throws on a value that is not a Boolean.
                val data = value as Boolean?
                // The value is not used here.
            }

            // Kind 1 served another version of ManageEmailPreferencesFragment (members it lacks); this version
            // observes with observers of its own, and every screen here passes kind 0.
            else -> Unit
        }
    }
}
