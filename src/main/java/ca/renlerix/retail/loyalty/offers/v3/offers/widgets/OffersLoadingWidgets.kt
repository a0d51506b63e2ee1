/*
 * Composables that draw placeholder rows while offers load. Each row shows the same loading card
 * drawable twice, side by side. One version lays out five rows in the caller's own layout. The
 * other can instead place the rows in a new LazyColumn.
 */
@file:JvmName("OffersLoadingWidgets")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.typography.Spacing

@Composable
fun showLoadingRows() {
    // Each of the five rows gets a TINY_4 spacer after it, including the last, so the block ends
    // with a gap.
    repeat(5) {
        showLoadingRow()
        Spacer(Modifier.height(Spacing.TINY_4.space))
    }
}

@Composable
fun showLazyLoadingRows(listState: LazyListScope? = null) {
    // A non-null scope is only checked for presence: nothing is added to it as lazy items. The
    // five rows are emitted directly through showLoadingRows.
    listState?.let {
        showLoadingRows()
    } ?: LazyColumn {
        items(5) {
            showLoadingRow()
            Spacer(Modifier.fillMaxWidth().height(Spacing.TINY_4.space))
        }
    }
}

@Composable
fun showLoadingRow() {
    // Padding and the middle spacer take their width first. Both images have weight 1f, so they
    // split what is left in half.
    Row(
        modifier = Modifier
            .fillMaxWidth(1F)
            .background(Color.White)
            .padding(Spacing.TINY_8.space),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(R.drawable.manual_loading_promo_card),
            null,
            Modifier.weight(1f)
        )
        Spacer(Modifier.width(Spacing.TINY_8.space))
        Image(
            painterResource(R.drawable.manual_loading_promo_card),
            null,
            Modifier.weight(1f)
        )
    }
}
