package ca.renlerix.app.splash_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

/** A blank gap of one design-system spacing step in height. */
@Composable
fun VerticalSpacer(size: Spacing, modifier: Modifier = Modifier) {
    Spacer(modifier.height(size.space))
}
