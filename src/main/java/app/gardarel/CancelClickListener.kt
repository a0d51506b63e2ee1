/*
 * Handles the cancel button the same way as the toolbar back handler. It shows emailHelper while
 * isEnabled is true and otherwise performs the activity's back navigation.
 */
package app.gardarel

import android.view.View
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment

class CancelClickListener(val fragment: MultiCardEmailPreferencesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = fragment
        if (fragment.isEnabled) fragment.emailHelper.show() else fragment.requireActivity().onBackPressed()
    }
}
