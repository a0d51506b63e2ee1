/*
 * Sets the Boolean state held by the reference to true when invoked, reading the reference at call
 * time.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class StateOrBrazeSupplier(
    private val expand: Ref.ObjectRef<MutableState<Boolean>>,
) : Function0<Unit> {
    override fun invoke() {
        expand.element.value = true
    }
}
