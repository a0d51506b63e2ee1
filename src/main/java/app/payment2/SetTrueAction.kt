/*
 * Sets to true whatever boolean state the shared reference holds at the time of the call.
 */
package app.payment2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class SetTrueAction(private val flagRef: Ref.ObjectRef<MutableState<Boolean>>) :
    () -> Unit {
    override fun invoke() {
        flagRef.element.value = true
    }
}
