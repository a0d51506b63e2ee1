package ca.renlerix.retail.loyalty.card_transactions

/**
 * Handles the banner click by passing the fragment's state to its click handler.
 */
class BannerClickAction(@JvmField val fragment: RewardsFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        with(fragment) {
            // currentState() is read on each click, not captured at construction.
            clickHandler().onBannerClicked(currentState())
        }
    }
}
