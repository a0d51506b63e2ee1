/*
 * Wraps a one-argument function as a LiveData Observer, passing each value straight to it.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal. Equality only holds against objects that are both an Observer and a
 * FunctionAdapter.
 */
package ca.renlerix.retail.simplifiedregistration.create_id

import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import functions.OneArgFunction
import kotlin.jvm.internal.FunctionAdapter

@Instrumented
class CtcCreateIdFragmentObserver<T>(
        private val function: OneArgFunction<T, Unit>
) : Observer<T>, FunctionAdapter {
    /**
     * Values go straight to the function.
     */
    override fun onChanged(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
