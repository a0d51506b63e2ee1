/*
 * Wraps sheet content in a column aligned to the top and start, with a fixed 270 dp bottom
 * padding. The content lambda is supplied at construction and is emitted when the instance is
 * called.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SheetPaddedContent(
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(bottom = 270.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content runs in this Column's scope, so its children stack from the top.
            content()
        }
    }
}
