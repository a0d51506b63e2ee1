package ca.renlerix.retail.loyalty.card_transactions

import androidx.navigation.fragment.findNavController

/**
 * Handles the account setting click: the rewards contract opens the account settings.
 */
class AccountSettingClickAction(@JvmField val fragment: RewardsFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        with(fragment) {
            rewardContract.openAccountSettings(findNavController())
        }
    }
}
