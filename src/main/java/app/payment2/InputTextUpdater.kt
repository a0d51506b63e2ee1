/*
 * A String callback that writes each value it receives into the given MutableState, replacing the
 * previous text.
 */
package app.payment2

import androidx.compose.runtime.MutableState

class InputTextUpdater(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        textState.value = it
    }
}
