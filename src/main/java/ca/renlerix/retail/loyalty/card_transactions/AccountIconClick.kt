package ca.renlerix.retail.loyalty.card_transactions

import ca.renlerix.retail.common.domain.model.Account

/**
 * Click on the account icon: runs the "reward_card_click_action" callback with the account's
 * loyalty card in a one-element array. kind 0 is the only kind the rewards screen builds.
 */
@Suppress("UNCHECKED_CAST")
class AccountIconClick(
    @JvmField val kind: Int,
    @JvmField val actions: Map<String, Any>,
    @JvmField val account: Account?
) : () -> Unit {
    override fun invoke() {
        val clickAction = actions["reward_card_click_action"] as? (Array<Any?>) -> Unit
        clickAction?.invoke(arrayOf(account?.loyaltyCard))
    }
}
