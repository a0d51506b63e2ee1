/*
 * Opens the loyalty card status screen with a flag telling it to open the rewards card.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import android.os.Bundle
import app.navigation.args.NavigationHelper

internal class OpenRewardsCardAction(private val fragment: TriangleDashBoardHomeFragment) : Function1<Array<out Any>, Unit> {
    override fun invoke(it: Array<out Any>) {
        val bundle = Bundle().apply { putBoolean("isOpenRewardsCard", true) }
        NavigationHelper.navigator(fragment).navigate(R.id.loyaltyCardStatusFragment, bundle)
    }
}
