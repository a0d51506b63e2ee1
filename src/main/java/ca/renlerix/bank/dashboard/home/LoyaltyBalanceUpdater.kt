/*
 * Formats the current account's loyalty card balance as currency and posts the text to the view
 * model's cardNumberText.
 */
package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import ca.renlerix.retail.compose.components.ComponentHelpers
import logging.AppLogger

class LoyaltyBalanceUpdater(private val viewModel: BankDashBoardViewModel) : Runnable {
  override fun run() {
    // A missing or non-Account value, or a null loyalty card, throws here; the exception is logged
    // and the text is left unchanged.
    try {
      val account = viewModel.account.getValue() as Account
      val loyaltyCard: LoyaltyCard = account.loyaltyCard!!
      val currency = ComponentHelpers.formatCurrency(loyaltyCard.balance.toString())
      viewModel.cardNumberText.postValue(currency)
    } catch (e: Exception) {
      AppLogger.e(e, "Exception occurred while parsing loyalty reward balance")
    }
  }
}
