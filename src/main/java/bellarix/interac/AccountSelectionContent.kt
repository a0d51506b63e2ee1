/*
 * Draws a white column with a bold heading, one radio row per primary bank card of the view
 * model's account, a spacer and a right-aligned dismiss button. Tapping a row runs an
 * AccountSelectedAction, which first calls onAccountSelected with the card and then the
 * "digital_payment_account_modal_click" entry of callbacks. The composable keeps no selection
 * state of its own. The caller must pass the chosen card's masked number back in as
 * selectedAccountKey for the radio buttons to change.
 */
package bellarix.interac

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bank.R
import app.ui.typography.AppTextComponents.bodyTextSemantic
import app.compose.semantics.weightedBodyText
import app.dialogs.getBankCardDescription
import app.interac.payment.InteracPaymentViewModel
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

/**
 * Account selection content: one radio row per bank card of the account,
 * followed by a dismiss button.
 */
@Composable
internal fun AccountSelectionContent(
    accountsState: InteracPaymentViewModel,
    onAccountSelected: (BankCardInfo) -> Unit,
    callbacks: Map<String, Any?>,
    selectedAccountKey: String?,
    onDismiss: () -> Unit
) {
    // Read once during composition and reused for every card's description.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(ColorToken.WHITE.color)
            .padding(Spacing.SMALL_16.space)
            .testTag("bellaRix:interacScreen:accountSelectionColumn"),
        horizontalAlignment = Alignment.Start
    ) {
        weightedBodyText(
            text = stringResource(R.string.interac_select_account),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .testTag("bellaRix:interacScreen:selectAccountText"),
            color = ColorToken.SITBO_CONTENT_COLOR.color,
            fontWeight = FontWeight.Bold
        )

        // Rows follow the order of getPrimaryBankCards. An empty list renders no rows, leaving
        // only the heading, the spacer and the dismiss button.
        accountsState.bankAccountRepository.getAccount()?.getPrimaryBankCards()!!.forEach { cardInfo ->
            val accountText = getBankCardDescription(cardInfo, context)
            // Keyed on the callback, the card and the callbacks map, so the same action instance
            // survives recompositions until any of the three changes.
            val selectAccount = remember(onAccountSelected, cardInfo, callbacks) {
                AccountSelectedAction(
                    onSelected = onAccountSelected,
                    cardInfo = cardInfo,
                    callbacks = callbacks
                )
            }

            // The whole row is the tap target, so a tap anywhere on the card's line selects it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.TINY_8.space)
                    .clickable(onClick = selectAccount)
                    .testTag("bellaRix:interacScreen:bankCardRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A second remembered action with the same keys, used only by the radio button
                // below.
                val selectAccountFromRadio = remember(onAccountSelected, cardInfo, callbacks) {
                    AccountSelectedAction(onAccountSelected, cardInfo, callbacks)
                }
                // A card is shown as selected when selectedAccountKey equals its maskedCardNumber.
                // For example, a key of "****1234" selects only the card whose masked number is
                // "****1234". With enabled set to false the radio does not handle taps, so the
                // row's clickable makes the selection.
                RadioButton(
                    selected = selectedAccountKey == cardInfo.maskedCardNumber,
                    onClick = selectAccountFromRadio,
                    modifier = Modifier.testTag("bellaRix:interacScreen:radioButton"),
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Red,
                        unselectedColor = Color.LightGray,
                        disabledColor = Color.LightGray
                    )
                )

                Spacer(modifier = Modifier.width(Spacing.TINY_8.space))

                // When getBankCardDescription yields null, the row shows only the radio and the
                // spacer.
                if (accountText != null) {
                    bodyTextSemantic(
                        text = accountText,
                        color = ColorToken.SITBO_CONTENT_COLOR.color,
                        modifier = Modifier.testTag("bellaRix:interacScreen:accountText")
                    )
                }
            }
        }

        Spacer(
            modifier = Modifier
                .height(Spacing.SMALL_20.space)
                .testTag("bellaRix:interacScreen:spacer")
        )

        // Arrangement.End pushes the dismiss button to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:buttonRow"),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The label comes from calling RedTextButtonLabel() and invoking the returned function
            // with the button's RowScope receiver.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("bellaRix:interacScreen:dismissButton"),
                content = { RedTextButtonLabel()(this) }
            )
        }
    }
}
