/*
 * Handles the employment screen's back button. On the cards tab it first resets the stored
 * UI-update flag, then pops the fragment's navigation back stack.
 */
package app.employment

import android.view.View
import androidx.navigation.NavHostController
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * Back button click listener.
 */
class BackButtonClickListener (private val fragment: EmploymentInfoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // clears the cards UI update flag when leaving from the cards tab
        if (fragment.toolBarTitle == "CardsTab") {
            // The flag is reset only when a tracker exists; with a null tracker the preference is
            // left unchanged, but navigation still happens.
            val tracker = fragment.tracker
            if (tracker != null) {
                val editor  = tracker.preferences.edit()
                editor.putBoolean("bank_employment_info_update_update_ui", false).apply()
            }
        }
        val navController = fragment.navController
        // A NavHostController is popped through New Relic's static NavigationController helper;
        // any other controller pops itself directly.
        if (navController !is NavHostController) {
            navController.popBackStack()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
