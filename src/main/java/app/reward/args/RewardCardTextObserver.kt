package app.reward.args

import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment
import functions.OneArgFunction

class RewardCardTextObserver(
    private val fragment: RewardCardSuccessFragment
) : OneArgFunction {
    override fun invoke(value: Any?) {
        // The value must be a non-null String, or the cast throws.
        fragment.binding.statusText.text = value as String
    }

}
