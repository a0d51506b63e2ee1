/*
 * Shows the artwork for the current card, chosen by matching its product code string to a
 * ProductCode constant name.
 */
package app.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode

@Composable
fun CardProductImage(
    cardInfoState: MutableState<BankCardInfo>
) {
    // loads the relevant card image programatically
    val productCodeValue = ProductCode.values().firstOrNull { it.name == cardInfoState.value.productCode }
    // Only OMZ has its own drawable. An unmatched code yields null from firstOrNull and, like
    // every other constant, gets the generic image.
    val drawable = when (productCodeValue) {
        ProductCode.OMZ -> R.drawable.ic_card_omz
        else -> R.drawable.ic_card
    }

    val cardProductImagePainter = painterResource(id = drawable)
    // A null description leaves the image unannounced by screen readers.
    Image(painter = cardProductImagePainter, contentDescription = null)
}
