/*
 * Draws the dashboard payment card body from paymentState: a header with the primary card's last
 * four digits, then the current balance and available credit. The promisesEnabled flag picks the
 * layout: when false, the amounts stack in a column; when true, they sit in one row with extra top
 * spacing. For a card whose state counts as disabled or closed, each amount shows CurrencyFormat's
 * currency pattern instead of a formatted value.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.ComponentHelpers
import ca.renlerix.retail.compose.components.WeightedRowContent
import app.util.date.CurrencyFormat
import app.bank.repository.BankCardStrings

/**
 * Because this is a composable no-argument function, an instance can be passed as content; reading
 * paymentState.value inside invoke makes it recompose when that state changes.
 */
class PaymentPromiseCardContent(
  private val paymentState: MutableState<BankPaymentInfo?>,
  private val viewModel: BankDashBoardViewModel,
  private val promisesEnabled: Boolean,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    // With no payment info, nothing is emitted, not even the padded column.
    if (paymentState.value == null) return

    Column(
      modifier = Modifier
        .padding(Spacing.SMALL_16.space),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The header digits come from the view model's primary card, not from paymentState.
      val cardNum = BankCardStrings.lastFourDigits(viewModel.primaryCard?.maskedCardNumber)

      WeightedRowContent(
        modifier = Modifier,
        subtitle = "(" + cardNum + ")",
        subtitleContent = HomeComposableSingletons.composableLambda8,
        trailing = HomeComposableSingletons.composableLambda9,
      )

      // Without promises, the amounts stack vertically and return@Column ends the block, so the
      // Row layout below is never built.
      if (!promisesEnabled) {
        // A disabled or closed card shows the bare currency pattern instead of a formatted
        // balance; the same check repeats for each amount in both layouts.
        val currentBalanceAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.currentBalanceAmt)

        WeightedRowContent(
          modifier = Modifier.padding(vertical = Spacing.SMALL_16.space),
          title = currentBalanceAmt,
          subtitle = stringResource(R.string.current_balance),
          titleContent = HomeComposableSingletons.composableLambda10,
          subtitleContent = HomeComposableSingletons.composableLambda11,
        )

        val availableCreditAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.availableCreditAmt)

        WeightedRowContent(
          modifier = Modifier,
          title = availableCreditAmt,
          subtitle = stringResource(R.string.available_credit),
          verticalAlignment = Alignment.Bottom,
          titleContent = HomeComposableSingletons.composableLambda12,
          subtitleContent = HomeComposableSingletons.composableLambda13,
          trailing = HomeComposableSingletons.composableLambda14,
        )

        return@Column
      }

      // With promises enabled, both amounts share one row, pushed down by a medium top padding.
      Row(
        modifier = Modifier.padding(top = Spacing.MEDIUM_24.space),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
      ) {
        val currentBalanceAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.currentBalanceAmt)

        // The balance block is capped at 40% of the row's width, e.g. 160 dp of a 400 dp row.
        WeightedRowContent(
          modifier = Modifier.fillMaxWidth(0.4f),
          title = currentBalanceAmt,
          subtitle = stringResource(R.string.current_balance),
          titleContent = HomeComposableSingletons.composableLambda15,
          subtitleContent = HomeComposableSingletons.composableLambda16,
        )

        val availableCreditAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.availableCreditAmt)

        WeightedRowContent(
          modifier = Modifier,
          title = availableCreditAmt,
          subtitle = stringResource(R.string.available_credit),
          verticalAlignment = Alignment.Bottom,
          titleContent = HomeComposableSingletons.composableLambda17,
          subtitleContent = HomeComposableSingletons.composableLambda18,
          trailing = HomeComposableSingletons.composableLambda19,
        )
      }
    }
  }
}
