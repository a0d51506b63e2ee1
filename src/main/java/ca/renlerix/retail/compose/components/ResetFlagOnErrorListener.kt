package ca.renlerix.retail.compose.components

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/**
 * Sets the given flag to false whenever it is invoked with an image painter state.
 *
 * @param visibleState The [MutableState] to update.
 */
class ResetFlagOnErrorListener(val visibleState: MutableState<Boolean>): (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        // The error state is never inspected; any call clears the flag the same way.
        visibleState.value = false
    }
}
