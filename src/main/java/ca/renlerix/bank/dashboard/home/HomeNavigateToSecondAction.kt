/*
 * Navigates from the dashboard home to a second fixed destination id, ignoring the click
 * arguments.
 */
package ca.renlerix.bank.dashboard.home

import functions.OneArgFunction
import app.navigation.args.NavigationHelper

class HomeNavigateToSecondAction(private val fragment: BankDashBoardHomeFragment) : OneArgFunction<Array<Any>, Unit> {
    override fun invoke(p1: Array<Any>) {
        NavigationHelper.navigator(fragment).navigate(2131362371)

    }
}
