package ca.renlerix.retail.compose.components

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/**
 * Sets the given flag to false whenever it is invoked with an image painter state.
 *
 * @param visibleState The [MutableState] to update.
 */
class ResetFlagOnLoadListener(val visibleState: MutableState<Boolean>): (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        // The passed state is ignored; every call writes false, even when the flag is already
        // false.
        visibleState.value = false
    }
}
