/*
 * Opens the loyalty information screen with the card number and balance, but only when the account
 * has a loyalty card.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import android.os.Bundle
import app.navigation.args.NavigationHelper

internal class OpenLoyaltyCardAction(private val fragment: TriangleDashBoardHomeFragment) : Function1<Array<out Any>, Unit> {
    override fun invoke(it: Array<out Any>) {
        if (fragment.viewModel.accountRepository.account.loyaltyCard != null) {
            val account = fragment.viewModel.accountRepository.account.loyaltyCard
            val bundle = Bundle().apply {
                // The card number is added only when it is non-null. The balance is always added
                // as a string.
                account!!.number?.let {
                    putString("cardNumber", it)
                }
                putString("ctmAmount", account.balance.toString())
            }
            NavigationHelper.navigator(fragment).navigate(R.id.cTMoneyInformationFragment, bundle)
        }
    }
}
