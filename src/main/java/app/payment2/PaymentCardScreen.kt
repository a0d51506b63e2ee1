/*
 * Lays out the primary arrangement card: a bold title sits above a colored surface whose colors
 * come from the card's productCode and whose body is a PaymentInfoSection. The card and payment
 * states pass straight through to PaymentInfoSection, so a new value in either recomposes the card
 * details. The payment state is narrowed to read-only State on the way.
 */
package app.payment2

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
import app.compose.semantics.titleBoldText
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.ColoredSurface
import ui.formatting.BankUiUtils

class PaymentCardScreen(
    private val cardInfoState: MutableState<BankCardInfo>,
    paymentInfoState: MutableState<BankPaymentInfo?>
) {
    /**
     * The same state object is stored under the read-only State type, so nothing in this class can
     * assign payment info. This is the type PaymentInfoSection takes.
     */
    private val paymentInfoState: State<BankPaymentInfo?> = paymentInfoState

    @Composable
    operator fun invoke() {
        // Only the start and top get SMALL_16 padding here. The surface below adds its own
        // SMALL_16 end and bottom padding, so the card ends up inset on every side.
        Column(
            modifier = Modifier.padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.NONE.space,
                bottom = Spacing.NONE.space,
            )
        ) {
            titleBoldText(
                text = stringResource(R.string.payment_primary_arrangement_capitalize),
                color = colorResource(R.color.contentColorWhite),
                maxLines = 5
            )
            Row {
                ColoredSurface(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight(1f)
                        .padding(
                            top = Spacing.TINY_8.space,
                            end = Spacing.SMALL_16.space,
                            bottom = Spacing.SMALL_16.space
                        ),
                    backgroundColor = BankUiUtils.getProductColor(cardInfoState.value.productCode),
                    contentColor = BankUiUtils.getProductContentColor(cardInfoState.value.productCode),
                    content = {
                        PaymentInfoSection(
                            cardState = cardInfoState,
                            paymentInfoState = paymentInfoState
                        )()
                    }
                )
            }
        }
    }
}
