/*
 * Calls the dismiss callback only when the keyboard state reads as not visible at the moment it
 * runs.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.runtime.State

class KeyboardDismissContinuation(
    private val onKeyboardDismiss: () -> Unit,
    private val isKeyboardVisible: State<Boolean>
) {
    suspend operator fun invoke() {
        if (!isKeyboardVisible.value) {
            onKeyboardDismiss()
        }
    }
}
