/*
 * Lays out a credit card details heading above a bordered card. The card's colour and content
 * colour come from the product code of the current card. Because cardState.value is read during
 * composition, a new card in that state recolours the card. The click callback calls
 * PaymentSummaryContent with the card and selected payment states.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.typography.Spacing
import app.compose.semantics.headline1Text
import ui.formatting.BankUiUtils
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.BorderedCard

@Composable
fun CardDetailsSection(
    cardState: MutableState<BankCardInfo>,
    selectedState: State<BankPaymentInfo?>
) {
    // The column pads only the start and top with SMALL_16. The card adds SMALL_16 at its end and
    // bottom, so it is inset by SMALL_16 from the left, right and bottom edges.
    Column(
        modifier = Modifier.padding(
            start = Spacing.SMALL_16.space,
            top = Spacing.SMALL_16.space,
            end = Spacing.NONE.space,
            bottom = Spacing.NONE.space
        )
    ) {
        val creditCardDetails = stringResource(id = R.string.credit_card_details)
        headline1Text(
            text = creditCardDetails,
            color = colorResource(id = R.color.acticleCardTitle),
            textAlign = TextAlign.Start
        )
        Row {
            // The fill modifiers come before padding, so the card takes all the space the row
            // offers and the padding is applied inside that area.
            BorderedCard(
                modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f).padding(
                    top = Spacing.TINY_8.space,
                    end = Spacing.SMALL_16.space,
                    bottom = Spacing.SMALL_16.space
                ),
                color = BankUiUtils.getProductColor(cardState.value.productCode),
                cardToPayUI = BankUiUtils.getProductContentColor(cardState.value.productCode),
                onCardClicked = { PaymentSummaryContent(cardState, selectedState) }
            )
        }
    }
}
