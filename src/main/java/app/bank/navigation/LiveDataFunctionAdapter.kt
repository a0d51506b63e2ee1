package app.bank.navigation

import androidx.lifecycle.Observer
import functions.OneArgFunction
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; two adapters are equal when they wrap
 * equal functions.
 */
@Instrumented
class LiveDataFunctionAdapter constructor(val function: OneArgFunction<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Exposes the wrapped function so another FunctionAdapter observer can be compared against it.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality by wrapped function lets LiveData's removeObserver match an adapter created
     * separately around the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode() // to be consistent with equals()
    }
}
