/*
 * Draws the collapsed card logo for the card held in a Compose State and picks the drawable from
 * that card's product code. Because the state's value is read during composition, the image is
 * redrawn when the state changes.
 */
package bellarix.interac

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import product.ProductCode
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class MasterCardLogoLambda(val cardInfoState: State<BankCardInfo>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(
                id = when (ProductCode.valueOf(cardInfoState.value.productCode)) {
                    ProductCode.OMZ -> R.drawable.ic_seg_logo_omz_collapsed
                    else -> R.drawable.ic_seg_logo_mazda_collapsed
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .testTag("bellaRix:interacScreen:masterCardImage")
        )
    }
}
