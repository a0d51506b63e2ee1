/*
 * Watches the IME insets and reports when the keyboard is no longer visible. A derived visibility
 * flag is remembered once, and each change of it restarts the effect. The effect calls the
 * callback when the flag is false, which includes the first composition.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

@Composable
fun KeyboardHandler(onKeyboardDismiss: () -> Unit) {
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    val isKeyboardVisible = remember {
        @Suppress("UNCHECKED_CAST")
        derivedStateOf(
            HasScrollableContentAction(
                ime,
                density
            ) as () -> Boolean
        )
    }
    LaunchedEffect(isKeyboardVisible.value) {
        KeyboardDismissContinuation(onKeyboardDismiss, isKeyboardVisible).invoke()
    }
}
