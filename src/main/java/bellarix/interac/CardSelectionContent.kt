/*
 * Shows the "from" label above a bordered card for the selected card, with the card coloured by
 * its product code. When dialogVisible is true, it also shows a card selection dialog. The
 * caller's MutableState objects are shared. selectedCard feeds the card and the dialog's default
 * number, and dialogVisible gates the dialog. Both states are handed on to the click, dismiss and
 * selection handlers, so changes they make trigger recomposition here. selectedCard.value must be
 * non-null whenever this is composed.
 */
package bellarix.interac

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import app.dialogs.getProductColor
import app.compose.semantics.bodyBoldText
import androidx.compose.runtime.State
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.BorderedCard
import app.ui.color.ColorToken
import app.ui.typography.Spacing as SpacingSdk
import product.ProductCode
import app.interac.payment.InteracPaymentViewModel

@Composable
fun CardSelectionContent(
    actions: Map<String, (Array<Any>) -> Unit>,
    handler: InteracPaymentViewModel,
    selectedCard: MutableState<BankCardInfo?>,
    paymentInfoState: State<BankPaymentInfo?>,
    dialogVisible: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
    ) {

        bodyBoldText(
            stringResource(R.string.from_text),
            modifier = Modifier
                .testTag("bellaRix:interacScreen:toLabel")
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = SpacingSdk.SMALL_12.space
                ),
            color = colorResource(R.color.from_label_text)
        )


        // Create bordered card based on selectedCard state
        val cardToPayUI = getProductColor(productCode = selectedCard.value!!.productCode)
        // The !! calls on selectedCard.value throw NullPointerException if no card is set. The
        // masked number becomes the dialog's default card.
        val cardNumber = selectedCard.value!!.maskedCardNumber

        // ProductCode.valueOf throws IllegalArgumentException for a code string that names no
        // constant, so else only covers constants not listed; for example OMP and OMR both map to
        // SITBO, and OMX, OMC, OMJ and OML share DEFAULT.
        val color = when (ProductCode.valueOf(selectedCard.value!!.productCode)) {
            ProductCode.OMY -> ColorToken.WORLD_COLOR.color
            ProductCode.OMZ -> ColorToken.WORLD_ELITE.color
            ProductCode.OMX -> ColorToken.DEFAULT.color
            ProductCode.OMC -> ColorToken.DEFAULT.color
            ProductCode.OMJ -> ColorToken.DEFAULT.color
            ProductCode.OML -> ColorToken.DEFAULT.color
            ProductCode.OMP -> ColorToken.SITBO.color
            ProductCode.OMR -> ColorToken.SITBO.color
            else -> ColorToken.RED.color
        }

        // On each click, InteracReviewScreenContent is built from the shared states and the
        // resulting function is invoked at once.
        BorderedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.SMALL_16.space)
                .testTag("bellaRix:interacScreen:cardSelectionCard"),
            color = color,
            cardToPayUI = cardToPayUI,
            onCardClicked = {
                InteracReviewScreenContent(paymentInfoState, selectedCard, handler, dialogVisible)()
            }
        )

        // Only show dialog if dialogVisible is true
        if (dialogVisible.value) {
            // The remember calls sit inside this branch, so each showing of the dialog gets its
            // own handler instances, kept across recompositions while it stays visible; both
            // handlers hold dialogVisible.
            CardSelectionDialog(
                actions,
                onDismiss = remember { DismissStateAction(dialogVisible) } as () -> Unit,
                onCardSelected = remember { CardSelectionHandler(selectedCard, dialogVisible) },
                viewModel = handler,
                defaultCardNum = cardNumber
            )
        }
    }
}
