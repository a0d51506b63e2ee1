/*
 * Handles the toolbar back button with the same branch as the cancel button. While isEnabled is
 * true it shows emailHelper instead of leaving; otherwise it runs the activity's back navigation.
 */
package app.gardarel

import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar

class BackClickListener(val fragment: MultiCardEmailPreferencesFragment) :
    CttCenteredBackClickListenerToolbar.BackClickListener {
    override fun onBackClick() {
        val fragment = fragment
        if (fragment.isEnabled) fragment.emailHelper.show() else fragment.requireActivity().onBackPressed()
    }
}
