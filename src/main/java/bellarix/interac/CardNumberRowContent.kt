/*
 * Builds the row shown inside the selected-card button: the card's last four digits in
 * parentheses, followed by a card logo, with an 8-step gap between them. Every value is read from
 * cardState.value, so the row recomposes when the state holder gets a new card. Both the text
 * color and the logo are chosen from the card's productCode string, which is parsed with
 * ProductCode.valueOf.
 */
package bellarix.interac

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import product.ProductCode
import app.bank.R
import app.bank.repository.BankCardStrings
import app.ui.typography.AppTextComponents.bodyTextSemantic
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

/**
 * Outlined button content for the selected card: the card number in parentheses
 * followed by the card logo. Text color and logo depend on the card's product code.
 */
@Composable
internal fun CardNumberRowContent(cardState: State<BankCardInfo>) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.TINY_8.space, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // BankCardStrings.lastFourDigits extracts the last four digits, and they are wrapped in
        // parentheses, for example "(1234)".
        val lastFour = "(${BankCardStrings.lastFourDigits(cardState.value.maskedCardNumber)})"
        // Codes IA, PA, SA, VA, WA, KA and LA get SITBO_CONTENT_COLOR. QA and every other code get
        // white, so "QA" shows white text and "VA" shows content-colored text.
        val textColor = when (ProductCode.valueOf(cardState.value.productCode)) {
            ProductCode.IA -> ColorToken.SITBO_CONTENT_COLOR.color
            ProductCode.QA -> ColorToken.WHITE.color
            ProductCode.PA, ProductCode.SA, ProductCode.VA, ProductCode.WA ->
                ColorToken.SITBO_CONTENT_COLOR.color
            ProductCode.KA, ProductCode.LA ->
                ColorToken.SITBO_CONTENT_COLOR.color
            else -> ColorToken.WHITE.color
        }

        bodyTextSemantic(
            text = lastFour,
            color = textColor,
            modifier = Modifier.testTag("bellaRix:interacScreen:cardNumber"),
            fontWeight = FontWeight.SemiBold,
        )

        // Only QA uses ic_logo_mc. Every other product code, including those not listed above,
        // shows ic_logo_visa.
        val cardLogoResId = when (ProductCode.valueOf(cardState.value.productCode)) {
            ProductCode.QA -> R.drawable.ic_logo_mc
            else -> R.drawable.ic_logo_visa
        }
        Image(
            painter = painterResource(cardLogoResId),
            contentDescription = "bellaRix:interacScreen:cardLogo",
            modifier = Modifier
                .testTag("bellaRix:interacScreen:cardSelectImage")
        )
    }
}
