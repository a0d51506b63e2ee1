/*
 * Calls onKeyboardDismiss whenever the IME bottom inset reads zero, meaning the keyboard is
 * hidden.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Function to handle the keyboard visibility.
 *
 * @param onKeyboardDismiss Lambda function to perform action on keyboard dismiss.
 */
@Composable
internal fun KeyboardHandler(onKeyboardDismiss: () -> Unit) {
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    // The derived boolean changes only when visibility flips, not on every change of inset height.
    val isKeyboardVisible = remember {
        derivedStateOf { imeInsets.getBottom(density) > 0 }
    }

    // Restarts on each flip and also runs on first composition, so a keyboard that is already
    // hidden fires the callback once.
    LaunchedEffect(isKeyboardVisible.value) {
        KeyboardVisibilityEffect(
            onKeyboardDismiss = onKeyboardDismiss,
            isKeyboardVisible = isKeyboardVisible
        )
    }
}
