package D4

import android.view.View
import ca.renlerix.retail.landing.LandingAction
import ca.renlerix.retail.landing.LandingPageFragment

/** Join: asks the landing view model for account creation. */
class LandingThirdClickListener(private val fragment: LandingPageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.onEvent(LandingAction.CreateAccount)
    }
}
