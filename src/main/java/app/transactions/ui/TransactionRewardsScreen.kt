package app.transactions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ca.renlerix.retail.loyalty.compose.widget.CardWidget
import ca.renlerix.retail.loyalty.compose.widget.LabeledTextRow
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import components.PrimaryButton
import components.TransactionDetailHeader
import payment.card.CurrencyFormatter
import app.ui.typography.Spacing
import app.util2.DateFormatter

/**
 * Entry point for the rewards breakdown. The transaction may be null; every read of it then falls
 * back to empty text, 0.0 or black instead of failing.
 */
@Composable
fun TransactionRewardsDetailScreen(
    transaction: Transaction?,
    actions: Map<String, (Array<out Any>) -> Unit>
) {
    // The top bar gets the same action map as the body, so the actions the bar expects must be in
    // this map as well.
    Scaffold(
        topBar = { TransactionBreakdownScreen(actions) }
    ) { paddingValues ->
        transactionRewardsDetail(transaction, actions, paddingValues)
    }
}

@Composable
fun transactionRewardsDetail(
    transaction: Transaction?,
    actionMap: Map<String, (Array<out Any>) -> Unit>,
    paddingValues: PaddingValues
) {
    // The Scaffold padding comes before the scroll, so the content stays clear of the top bar. The
    // grey background comes after the scroll, so it is drawn on the scrolled content rather than
    // on the fixed viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .background(ColorPalette.GREY_3.color, shape = RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        CardWidget(
            modifier = Modifier
                .padding(horizontal = Spacing.SMALL_16.space)
                .fillMaxWidth(),
            backgroundColor = ColorPalette.WHITE.color,
        ) {
            Column(modifier = Modifier.padding(horizontal = Spacing.SMALL_16.space)) {
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
                // A missing transaction or date gives an empty title or subtitle, but the header
                // itself is still laid out, so the card keeps its shape.
                TransactionDetailHeader(
                    title = transaction?.storeName ?: "",
                    subtitle = transaction?.date?.let { DateFormatter.formatShortDate(it) } ?: "",
                    titleContent = { title -> TransactionText(text = title) },
                    subtitleContent = { subtitle -> TransactionText(text = subtitle) },
                    trailingContent = { RewardsStatusBadge(transaction) }
                )
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
                Divider(Modifier.fillMaxWidth())
                // CIRPP transactions only show the earned amount
                if (transaction?.bannerType == "CIRPP") {
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        label = stringResource(2132019069),
                        value = CurrencyFormatter.formatCurrency(transaction.dollars.toString()),
                        labelContent = { label -> TransactionText(text = label) }
                    ) { text ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The icon is decorative. A null content description keeps
                            // accessibility services from announcing it, and only the amount next
                            // to it is read.
                            Image(
                                painter = painterResource(2131231575),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(Spacing.SMALL_20.space)
                                    .testTag("transactionDetailsCTEarnedLogo")
                            )
                            TransactionText(
                                text = text,
                                modifier = Modifier
                                    .padding(start = Spacing.TINY_5.space)
                                    .testTag("transactionDetailsCTEarnedAmount"),
                                color = if (transaction != null) amountColor(transaction.dollars) else ColorPalette.BLACK.color,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1
                            )
                        }
                    }
                } else {
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        label = stringResource(2132019845),
                        value = CurrencyFormatter.formatCurrency(transaction?.amount.toString()),
                        labelContent = { label -> TransactionText(text = label) }
                    ) { text ->
                        TransactionText(
                            text = text,
                            modifier = Modifier.testTag("transactionDetailsTotalPurchaseAmount"),
                            color = if (transaction != null) amountColor(transaction.amount) else ColorPalette.BLACK.color,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Divider(Modifier.fillMaxWidth())
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        label = stringResource(2132019069),
                        value = CurrencyFormatter.formatCurrency(transaction?.dollars.toString()),
                        labelContent = { label -> TransactionText(text = label) }
                    ) { text ->
                        TransactionText(
                            text = text,
                            color = if (transaction != null) amountColor(transaction.dollars) else ColorPalette.BLACK.color,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Each bonus row is built the same way: take the value, default it to 0.0, and
                    // show the row only if the result is nonzero. New earn types can follow this
                    // pattern.
                    val baseEarn = transaction?.baseCreditPointsDollars ?: 0.0
                    // The base, bonus and select rows appear only when their value is nonzero. A
                    // null transaction counts as 0.0 and hides them. The test is an exact
                    // comparison, so a small value such as 0.01 still shows a row.
                    if (baseEarn != 0.0) {
                        LabeledTextRow(
                            modifier = Modifier
                                .padding(vertical = Spacing.TINY_8.space)
                                .fillMaxWidth()
                                .testTag("transactionDetailsBaseEarn"),
                            label = stringResource(2132019075),
                            value = CurrencyFormatter.formatCurrency(baseEarn.toString())
                        )
                    }
                    val bonusEarn = transaction?.bonusPointsDollars ?: 0.0
                    if (bonusEarn != 0.0) {
                        LabeledTextRow(
                            modifier = Modifier
                                .padding(vertical = Spacing.TINY_8.space)
                                .fillMaxWidth()
                                .testTag("transactionDetailsBonusEarn"),
                            label = stringResource(2132019076),
                            value = CurrencyFormatter.formatCurrency(bonusEarn.toString())
                        )
                    }
                    val selectRewards = transaction?.selectBonusDollars ?: 0.0
                    if (selectRewards != 0.0) {
                        LabeledTextRow(
                            modifier = Modifier
                                .padding(vertical = Spacing.TINY_8.space)
                                .fillMaxWidth()
                                .testTag("transactionDetailsSelectRewards"),
                            label = stringResource(2132019077),
                            value = CurrencyFormatter.formatCurrency(selectRewards.toString())
                        )
                    }
                    // This spacing is always added, even when all three optional rows are hidden,
                    // so the divider keeps its gap from the dollars row.
                    Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
                    Divider(Modifier.fillMaxWidth())
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        label = stringResource(2132019071),
                        value = CurrencyFormatter.formatCurrency(transaction?.redeemedAmount.toString()),
                        labelContent = { label -> TransactionText(text = label) }
                    ) { text ->
                        TransactionText(text = text)
                    }
                }
            }
        }

        Spacer(modifier = Modifier.weight(1f))
        // The back action is looked up by key on each click. The map must contain
        // "reward_detail_back_action", or the !! throws a NullPointerException when the button is
        // pressed. It is invoked with an empty argument array.
        PrimaryButton(
            modifier = Modifier
                .background(ColorPalette.WHITE.color, shape = RectangleShape)
                .padding(Spacing.SMALL_16.space)
                .testTag("Rewards:backToTransaction"),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorPalette.RED.color,
                contentColor = ColorPalette.WHITE.color
            ),
            text = stringResource(2132019074),
            textContent = { text -> TransactionText(text = text) },
            shape = RoundedCornerShape(Spacing.TINY_10.space),
            onClick = {
                actionMap["reward_detail_back_action"]!!.invoke(arrayOf())
            }
        )
    }
}

// Negative amounts are shown in red.
fun amountColor(amount: Double): Color = when {
    // Only strictly negative amounts are red. For example, -5.0 is red, while 0.0 and -0.0 stay
    // black because -0.0 < 0 is false.
    amount < 0 -> ColorPalette.RED.color
    else -> ColorPalette.BLACK.color
}
