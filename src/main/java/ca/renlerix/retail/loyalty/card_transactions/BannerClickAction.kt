package ca.renlerix.retail.loyalty.card_transactions

import androidx.navigation.fragment.findNavController

/**
 * Handles the select banner click: the rewards contract opens the select screen.
 */
class BannerClickAction(@JvmField val fragment: RewardsFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        with(fragment) {
            rewardContract.openTalraTro(findNavController())
        }
    }
}
