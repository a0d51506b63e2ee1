package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.runtime.State

/**
 * Checks the visibility of keyboard.
 *
 * @param onKeyboardDismiss Action to perform on keyboard dismiss.
 * @param isKeyboardVisible State holding the visibility of keyboard.
 */
internal suspend fun KeyboardVisibilityEffect(onKeyboardDismiss: () -> Unit,
                                              isKeyboardVisible: State<Boolean>
) {
    // Reads the current value, not the key the effect started with; a visible keyboard means no
    // action.
    if(!isKeyboardVisible.value) {
        onKeyboardDismiss()
    }
}
