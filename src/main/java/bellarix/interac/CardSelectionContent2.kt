/*
 * Shows how the selected Interac payment card is presented. When the account has more than one
 * primary card, it draws a tappable button in a product background, labelled by
 * RestrictedTitleText. Otherwise it shows only the card's last four digits in parentheses. The
 * account comes from the view model's repository, and the current card and the click State come
 * from the caller.
 */
package bellarix.interac

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bank.repository.BankCardStrings
import ca.renlerix.retail.bank.network.core.model.BankAccount
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode
import cardstyle.getProductColor
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import app.interac.payment.InteracPaymentViewModel

class CardSelectionContent2(
    private val data: InteracPaymentViewModel,
    private val currentData: State<BankCardInfo>,
    private val dataSource: State<BankAccount?>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val primaryCards = (if (data.bankAccountRepository.getAccount() != null) data.bankAccountRepository.getAccount() else null)?.getPrimaryBankCards()
        // The account must be loaded before this composes. With no account the list is null, and
        // the non-null assertion throws.
        val cardCount = primaryCards?.size!!
        // Two or more cards give the button. Exactly one card, or an empty list, falls through to
        // the caption in the product colour.
        if (cardCount > 1) {
            // Only OMZ gets the elite background. The listed codes and any other code all fall to
            // the world background.
            val cardBg: Color =
                when (ProductCode.valueOf(currentData.value.productCode)) {
                    ProductCode.OMZ -> ColorToken.PAYMENT_CARD_WORLD_ELITE_BG.color

                    ProductCode.OMX, ProductCode.OMY, ProductCode.OMJ, ProductCode.OMC, ProductCode.OML ->
                        ColorToken.PAYMENT_CARD_WORLD_BG.color

                    ProductCode.OMP, ProductCode.OMR -> ColorToken.PAYMENT_CARD_WORLD_BG.color
                    else -> ColorToken.PAYMENT_CARD_WORLD_BG.color
                }
            // remember has no keys, so the action built on the first composition, with selector 0
            // and this dataSource, is kept for every recomposition.
            Button(
                onClick = remember { CardSelectionAction(dataSource, 0) },
                modifier = Modifier.testTag("bellaRix:interacScreen:cardSelectButton"),
                shape = RoundedCornerShape(Spacing.SMALL_10.space),
                colors = ButtonDefaults.buttonColors(containerColor = cardBg),
                border = BorderStroke(0.dp, Color.Transparent),
                contentPadding = ButtonDefaults.ContentPadding,
                content = RestrictedTitleText(data = currentData),
            )
        } else {
            AppTextComponents.StyledCaptionText(
                text = "(" + BankCardStrings.lastFourDigits(currentData.value.maskedCardNumber) + ")",
                modifier = Modifier.testTag("bellaRix:interacScreen:cardNumber"),
                fontWeight = FontWeight.Bold,
                color = getProductColor(currentData.value.productCode),
            )
        }
    }
}
