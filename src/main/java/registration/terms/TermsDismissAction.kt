/*
 * One-argument callback that ignores its Unit input and pops the fragment's back stack.
 */
package registration.terms

import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment

class TermsDismissAction(
    private val fragment: TermsAndConditionFragment
) :
    Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.navController.popBackStack()
    }
}
