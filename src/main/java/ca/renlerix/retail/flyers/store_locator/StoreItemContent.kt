/*
 * Draws the content of one store marker: an icon above the store name in semibold caption text,
 * centered in a column.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.semantics.captionText
import app.hours.StoreDetails
import resources.IconPainterFactory

@Composable
fun StoreItemContent(isLarge: Boolean, store: StoreDetails) {
    // Icon side in dp is 35 when the marker is large and 25 otherwise, so the selected or
    // preferred store stands out.
    val size = if (isLarge) 35 else 25
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = IconPainterFactory.painter(2131231507),
            contentDescription = "",
            modifier = Modifier.size(size.dp)
        )
        // Only the icon scales with isLarge; the name text keeps one size.
        captionText(
            text = store.name,
            fontWeight = FontWeight.SemiBold
        )
    }
}
