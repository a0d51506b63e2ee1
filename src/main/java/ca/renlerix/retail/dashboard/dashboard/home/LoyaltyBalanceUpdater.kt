/*
 * Formats the loyalty card balance as currency and posts it to balanceText.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import ca.renlerix.retail.compose.components.ComponentHelpers
import logging.AppLogger

internal class LoyaltyBalanceUpdater(private val viewModel: TriangleDashBoardViewModel) : Runnable {

    override fun run() {
        // postValue lets this run off the main thread. A null account or card throws, is logged,
        // and leaves balanceText unchanged.
        try {
            viewModel.balanceText.postValue(
                ComponentHelpers.formatCurrency(
                    viewModel.account.value!!.loyaltyCard!!.balance.toString()
                )
            )
        } catch (e: java.lang.Exception) {
            AppLogger.e(e, "Exception occurred while parsing loyalty reward balance")
        }
    }
}
