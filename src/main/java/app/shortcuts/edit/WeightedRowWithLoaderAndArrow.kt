package app.shortcuts.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

/** A placeholder shortcut row while the list loads: a loader where the title goes, then an arrow. */
@Composable
fun WeightedRowWithLoaderAndArrowComposable() {
    Row(
        Modifier.height(Spacing.MEDIUM_60.space).padding(Spacing.SMALL_16.space),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) { CircularProgressIndicator(Modifier.size(Spacing.SMALL_16.space)) }
        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
