package ca.renlerix.retail.compose.components

import androidx.compose.runtime.MutableState
import coil3.compose.e_2.b_2.d_2

/**
 * Sets the given flag to false whenever it is invoked with an image painter state.
 *
 * @param visibleState The [MutableState] to update.
 */
class ResetFlagOnErrorListener(val visibleState: MutableState<Boolean>): (d_2) -> Unit {
    override fun invoke(it: d_2) {
        // The error state is never inspected; any call clears the flag the same way.
        visibleState.value = false
    }
}
