package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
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
import functions.TwoArgFunction

/**
 * Renders the primary card summary. promisesEnabled chooses between stacked rows and a single
 * side-by-side row.
 */
class PaymentPromiseCardContent(
  private val paymentState: MutableState<BankPaymentInfo?>,
  private val viewModel: BankDashBoardViewModel,
  private val promisesEnabled: Boolean,
) : TwoArgFunction<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Nothing is drawn until payment info has loaded.
    if (paymentState.value == null) return

    Column(
      modifier = Modifier
        .padding(Spacing.SMALL_16.space),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The digits come from the view model's primary card rather than from paymentState.
      val cardNum = BankCardStrings.lastFourDigits(viewModel.primaryCard?.maskedCardNumber)

      WeightedRowContent(
        modifier = null,
        verticalAlignment = null,
        heading = null,
        subHeading = "(" + cardNum + ")",
        headingTextAlignment = null,
        subHeadingTextAlignment = null,
        headingContent = null,
        subHeadingContent = HomeComposableSingletons.cardNumberSubHeadingContent,
        subHeadingTextContent = null,
        bottomContent = HomeComposableSingletons.cardNumberBottomContent,
      )

      // Without promises, balance and credit are stacked vertically, and the function returns
      // before the row layout.
      if (!promisesEnabled) {
        // A disabled or closed card shows the bare currency pattern instead of an amount. The same
        // rule applies to every amount below.
        val currentBalanceAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.currentBalanceAmt)

        // The vertical SMALL_16 padding here also provides the spacing between this row and the
        // credit row.
        WeightedRowContent(
          modifier = Modifier.padding(vertical = Spacing.SMALL_16.space),
          verticalAlignment = null,
          heading = currentBalanceAmt,
          subHeading = stringResource(R.string.current_balance),
          headingTextAlignment = null,
          subHeadingTextAlignment = null,
          headingContent = HomeComposableSingletons.balanceHeadingContent,
          subHeadingContent = HomeComposableSingletons.balanceSubHeadingContent,
          subHeadingTextContent = null,
        )

        val availableCreditAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.availableCreditAmt)

        WeightedRowContent(
          modifier = null,
          verticalAlignment = null,
          heading = availableCreditAmt,
          subHeading = stringResource(R.string.available_credit),
          headingTextAlignment = Alignment.Bottom,
          subHeadingTextAlignment = null,
          headingContent = HomeComposableSingletons.creditHeadingContent,
          subHeadingContent = HomeComposableSingletons.creditSubHeadingContent,
          subHeadingTextContent = null,
          bottomContent = HomeComposableSingletons.creditBottomContent,
        )

        // Ends the Column content so the side-by-side row below is never drawn in this mode.
        return@Column
      }

      // With promises enabled, both amounts share one row. The row* content slots belong to this
      // layout only.
      Row(
        modifier = Modifier.padding(top = Spacing.MEDIUM_24.space),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
      ) {
        val currentBalanceAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.currentBalanceAmt)

        WeightedRowContent(
          modifier = Modifier.fillMaxWidth(0.4f),
          verticalAlignment = null,
          heading = currentBalanceAmt,
          subHeading = stringResource(R.string.current_balance),
          headingTextAlignment = null,
          subHeadingTextAlignment = null,
          headingContent = HomeComposableSingletons.rowBalanceHeadingContent,
          subHeadingContent = HomeComposableSingletons.rowBalanceSubHeadingContent,
          subHeadingTextContent = null,
        )

        val availableCreditAmt =
          if (BankCardStrings.isDisabledOrClosed(paymentState.value?.state)) CurrencyFormat.getCurrencyPattern()
          else ComponentHelpers.formatCurrency(paymentState.value?.availableCreditAmt)

        WeightedRowContent(
          modifier = null,
          verticalAlignment = null,
          heading = availableCreditAmt,
          subHeading = stringResource(R.string.available_credit),
          headingTextAlignment = Alignment.Bottom,
          subHeadingTextAlignment = null,
          headingContent = HomeComposableSingletons.rowCreditHeadingContent,
          subHeadingContent = HomeComposableSingletons.rowCreditSubHeadingContent,
          subHeadingTextContent = null,
          bottomContent = HomeComposableSingletons.rowCreditBottomContent,
        )
      }
    }
  }
}
