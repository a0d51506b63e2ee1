package D4

import android.view.View
import ca.renlerix.retail.landing.LandingAction
import ca.renlerix.retail.landing.LandingPageFragment

/** Log in: asks the landing view model for the rewards sign-in. */
class LandingBackClickListener(private val fragment: LandingPageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.onEvent(LandingAction.RewardsSignIn)
    }
}
