package ca.renlerix.retail.simplifiedregistration.create_id

import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a function. Equality and hash follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
@Instrumented
class CtcCreateIdFragmentObserver<T>(
        private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Null values go straight to the function.
     */
    override fun onChanged(t: T?) = function(t)

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
