package D4

import android.view.View
import ca.renlerix.app.R
import ca.renlerix.retail.landing.LandingPageFragment

/** Continue as guest: goes to the home screen without signing in. */
class LandingSecondClickListener(private val fragment: LandingPageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.navController.navigate(R.id.action_to_home_fragment)
    }
}
