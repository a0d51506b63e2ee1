/*
 * Sets to false whatever boolean state the shared reference holds at the time of the call.
 */
package app.payment2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class SetFalseAction(private val ref: Ref.ObjectRef<MutableState<Boolean>>) :
    () -> Unit {
    override fun invoke() {
        ref.element.value = false
    }
}
