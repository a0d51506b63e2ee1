/*
 * Wraps SwapCardRow in a full-width card whose height follows its content. The corners are rounded
 * at 16 percent and the elevation is slight. By default the card is not editable and the edit
 * callback does nothing.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun swapCard(imageResId: Int, description: String, editable: Boolean = false, onEdit: () -> Unit = {}) {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(16),
        elevation = 2.dp
    ) {
        SwapCardRow(imageResId, description, editable, onEdit)
    }
}
