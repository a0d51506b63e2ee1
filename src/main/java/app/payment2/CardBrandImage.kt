/*
 * Draws the card brand background as an image, choosing one of two drawables from the productCode
 * held in the observed card state.
 */
package app.payment2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode

/**
 * The composable reads cardInfoState.value, so assigning a new BankCardInfo to the state
 * recomposes the image with the matching drawable.
 */
class CardBrandImage(
    private val cardInfoState: MutableState<BankCardInfo>
) {
    @Composable
    operator fun invoke() {
        // A productCode that matches no ProductCode constant uses the OMG drawable too. Only OMZ
        // gets its own drawable.
        val painter = painterResource(
            if (cardInfoState.value.productCode == ProductCode.OMZ.name) 
                ca.renlerix.retail.bank.dashboard.R.drawable.ct_omz_background_card 
            else 
                ca.renlerix.retail.bank.dashboard.R.drawable.ct_omg_background_card
        )
        // With a null contentDescription, accessibility services do not announce the image. Tests
        // find it by its tag.
        Image(
            painter = painter, 
            contentDescription = null, 
            modifier = Modifier.testTag("bank-dashboard:masterCard-image")
        )
    }
}
