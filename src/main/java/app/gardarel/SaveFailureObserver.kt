/*
 * Reacts to a Boolean result by hiding progress. Only when the value is false does it show a
 * simple dialog built from three string resources, with an empty action.
 */
package app.gardarel

import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import app.dialog11.SimpleDialogHelper

class SaveFailureObserver(val fragment: MultiCardEmailPreferencesFragment) : Observer<Boolean> {
    override fun onChanged(fail: Boolean) {
        val fragment = fragment
        fragment.setProgressVisible(false)
        if (!fail) {
            SimpleDialogHelper.show(
                fragment.requireActivity(), fragment.getString(2132017801),
                fragment.getString(2132017798),
                fragment.getString(2132017799), {}
            )
        }
    }
}
