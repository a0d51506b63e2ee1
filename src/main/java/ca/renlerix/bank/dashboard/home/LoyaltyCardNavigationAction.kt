/*
 * Opens the loyalty card detail screen with the card number and balance placed in a Bundle under
 * keys read from string resources. When the account has no loyalty card, nothing happens.
 */
package ca.renlerix.bank.dashboard.home

import android.os.Bundle
import functions.OneArgFunction
import app.navigation.args.NavigationHelper

class LoyaltyCardNavigationAction(private val fragment: BankDashBoardHomeFragment) : OneArgFunction<Array<Any?>, Unit> {
    override fun invoke(p1: Array<Any?>) {
        val model = fragment.viewModel as BankDashBoardViewModel
        model.accountRepository.account.loyaltyCard?.let {
            val result = Bundle()
            val numberKey = fragment.getString(2132017894)
            // The number key is left out when the card has no number, so the detail screen
            // receives only the balance.
            it.number?.let { number -> result.putString(numberKey, number) }
            // The balance is sent as its toString() text, not as a number.
            result.putString(fragment.getString(2132017898), it.balance.toString())
            NavigationHelper.navigator(fragment).navigate(R.id.loyaltyCardDetailFragment, result)
        }
    }
}
