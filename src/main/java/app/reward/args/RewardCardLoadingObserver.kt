/*
 * Shows or hides the fragment's loading layout from an untyped observed value.
 */
package app.reward.args

import android.view.View
import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment
import functions.OneArgFunction

class RewardCardLoadingObserver(
    private val fragment: RewardCardSuccessFragment
) : OneArgFunction<Any?, Unit> {
    override fun invoke(arg1: Any?) {
        // The value must be a non-null Boolean; any other value throws on the cast.
        fragment.binding.loadingLayout.visibility = if (arg1 as Boolean) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
