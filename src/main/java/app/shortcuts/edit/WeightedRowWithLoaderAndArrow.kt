/*
 * Draws one static loading row for the shortcut list. The row has a fixed height, a light grey bar
 * on its left part and a chevron at its right end. Nothing animates and no state is read, so every
 * call draws the same placeholder.
 */
package app.shortcuts.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.typography.Spacing

/** A placeholder shortcut row while the list loads: a still grey bar (the loader) where the title goes, then an arrow. */
@Composable
fun WeightedRowWithLoaderAndArrowComposable() {
    Row(
        Modifier.height(Spacing.MEDIUM_60.space).padding(Spacing.SMALL_16.space),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer box takes weight 1f, so it fills whatever width the arrow leaves. The bar then
        // takes 60% of that box, e.g. 180 dp of a 300 dp box.
        Box(Modifier.weight(1f)) { Box(Modifier.fillMaxWidth(0.6f).height(Spacing.SMALL_16.space).background(Color.LightGray)) }
        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
