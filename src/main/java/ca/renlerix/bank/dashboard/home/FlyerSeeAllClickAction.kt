/*
 * Handles the flyer carousel's see-all tap by tracking an analytics event first and then
 * navigating home; the arguments are ignored.
 */
package ca.renlerix.bank.dashboard.home

import analytics.benefits.FlyerEvent

class FlyerSeeAllClickAction(
    private val fragment: BankDashBoardHomeFragment
) : Function1<Array<out Any?>, Unit> {

    override fun invoke(p1: Array<out Any?>) {
        fragment.analyticsEventBus.track(
            FlyerEvent(
                eventName = "flyer_carousel_see_all"
            )
        )
        fragment.navigateToHome()
    }
}
