package ca.renlerix.retail.compose.components

import androidx.compose.runtime.MutableState
import coil3.compose.e_2.b_2.d_2

/**
 * Sets the given flag to false whenever it is invoked with an image painter state.
 *
 * @param visibleState The [MutableState] to update.
 */
class ResetFlagOnLoadListener(val visibleState: MutableState<Boolean>): (d_2) -> Unit {
    override fun invoke(it: d_2) {
        // The passed state is ignored; every call writes false, even when the flag is already
        // false.
        visibleState.value = false
    }
}
