package ca.renlerix.retail.loyalty.card_transactions

/**
 * Handles the account setting click by passing the fragment's state to its click handler.
 */
class AccountSettingClickAction(@JvmField val fragment: RewardsFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        with(fragment) {
            // currentState() is read at click time, not when the action is built.
            clickHandler().onAccountSettingClicked(currentState())
        }
    }
}
