/*
 * Calling this sets the Boolean state held in the ref to false, reading the ref's element only at
 * call time.
 */
package bellarix.interac

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class DismissAction(private val visibleRef: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        visibleRef.element.value = false
    }
}
