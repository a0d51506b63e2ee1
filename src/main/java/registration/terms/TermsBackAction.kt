/*
 * Back action for the terms screen: pops the navigation back stack, then logs back_registration
 * only when origin is JoinTriangleProgram.
 */
package registration.terms

import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment
import createid.EventTracker

class TermsBackAction(
    private val fragment: TermsAndConditionFragment
) :
    Function0<Unit> {
    override fun invoke() {
        fragment.navController.popBackStack()
        if (fragment.origin == "JoinTriangleProgram") {
            EventTracker.track("back_registration", (fragment.viewModel as SimplifiedRegistrationViewModel).analyticsEventBus3
            )
        }
    }
}
