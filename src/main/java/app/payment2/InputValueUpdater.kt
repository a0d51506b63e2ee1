/*
 * Behaves like InputTextUpdater but is declared through the (String) -> Unit type. Each input
 * replaces the state's value.
 */
package app.payment2

import androidx.compose.runtime.MutableState

class InputValueUpdater(
    private val inputState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        inputState.value = input
    }
}
