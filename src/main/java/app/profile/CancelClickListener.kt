package app.profile

import android.view.View
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment
import registration.Origin

/**
 * Handles behaviour on click of cancel button and tracks the cancel event matching the user flow
 */

class CancelClickListener(private val fragment: CreateProfileFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // fails if the widget contract has not been set yet
        fragment.widgetContract
        // The cancel event is still tracked after onClose returns.
        fragment.navigateNext()
        // valueOf throws for an unknown origin name; other origins track nothing.
        when (Origin.valueOf(fragment.args.origin)) {
            Origin.LinkRewardsCard -> fragment.viewModel.trackEvent("register_mycard_cancel")
            Origin.JoinTriangleProgram -> fragment.viewModel.trackEvent("registration_step3_cancel")
            else -> {}
        }
    }
}
