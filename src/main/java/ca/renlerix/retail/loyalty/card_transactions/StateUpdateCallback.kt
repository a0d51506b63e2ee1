package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.MutableState

/** Stores each value it receives, such as the rewards card's bounds, in the given state. */
@Suppress("UNCHECKED_CAST")
class StateUpdateCallback(@JvmField val state: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
