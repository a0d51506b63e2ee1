/*
 * Wraps a plain Kotlin function as a LiveData Observer.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }
    /**
     * Two wrappers around the same function compare equal, and hashCode follows the function, so a
     * new wrapper stands in for an earlier one wherever observers are matched by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
