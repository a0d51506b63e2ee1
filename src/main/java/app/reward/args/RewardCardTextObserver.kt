/*
 * Writes an observed value into the fragment's secondText view; a value that is not a String
 * throws on the cast.
 */
package app.reward.args

import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment
import functions.OneArgFunction

class RewardCardTextObserver(
    private val fragment: RewardCardSuccessFragment
) : OneArgFunction<Any?, Unit> {
    override fun invoke(arg1: Any?) {
        fragment.binding.secondText.text = arg1 as String
    }

}
