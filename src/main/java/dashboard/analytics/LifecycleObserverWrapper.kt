/*
 * Adapts a (Any?) -> Unit function to a LiveData Observer that forwards each value to it. Equality
 * and hash code come from the function, so two wrappers around the same function count as one
 * observer.
 */
package dashboard.analytics

import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.FunctionAdapter

@Instrumented
class LifecycleObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        this@LifecycleObserverWrapper.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this@LifecycleObserverWrapper.function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
