/*
 * Shows the artwork for the card held in a Compose State, picking a drawable from its product
 * code; only OMY and OMZ have artwork, and every other code draws nothing.
 */
package bellarix.interac

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode

class CardImageContent(
    private val data: State<BankCardInfo>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // valueOf throws IllegalArgumentException when the code string names no ProductCode
        // constant, so the stored code must match one exactly.
        val iconId =
            when (ProductCode.valueOf(data.value.productCode)) {
                ProductCode.OMY -> R.drawable.cc_world_support
                ProductCode.OMZ -> R.drawable.cc_world_elite_support
                else -> null
            }
        iconId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.testTag("bellaRix:interacScreen:cardImage"),
            )
        }
    }
}
