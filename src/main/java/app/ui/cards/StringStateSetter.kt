/*
 * String callback that writes each received value into the wrapped state.
 */
package app.ui.cards

import androidx.compose.runtime.MutableState

internal class StringStateSetter(val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        state.value = input
    }
}
