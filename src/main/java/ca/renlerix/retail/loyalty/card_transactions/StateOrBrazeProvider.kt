/*
 * Sets the referenced Boolean state to true when invoked, either directly or through run(). The
 * reference must already hold a state.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class StateOrBrazeProvider(
    private val expand: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    fun run() {
        expand.element.value = true
    }

    override operator fun invoke() {
        run()
    }
}
