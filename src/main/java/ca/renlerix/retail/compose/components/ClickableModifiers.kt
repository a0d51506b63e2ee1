package ca.renlerix.retail.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with the theme's ripple. */
fun Modifier.clickableWithRipple(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** Clickable with no visual feedback. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed(factory = ClickableModifierFactory(onClick))
