package app.ui.cards

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Sets the referenced flag state to true.
 */
class FlagSetter(
    private val flagRef: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    /**
     * Writes through the ref, so whichever state flagRef.element holds at call time is the one
     * set.
     */
    override fun invoke() {
        flagRef.element.value = true
    }
}
