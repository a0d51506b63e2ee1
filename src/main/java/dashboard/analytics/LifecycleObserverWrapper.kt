package dashboard.analytics

import androidx.lifecycle.M_2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.h_2
import mk.g_2

@Instrumented
class LifecycleObserverWrapper(private val function: kotlin.jvm.functions.Function1) : M_2<Any?>,
    h_2 {

    override fun a(p1: Any?) {
        this@LifecycleObserverWrapper.function.invoke(p1)
    }

    override fun b(): g_2<*> {
        // Throws ClassCastException if function is not a g_2.
        return this@LifecycleObserverWrapper.function as g_2<*>
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is M_2<*> || other !is h_2) return false
        return b() == other.b()
    }

    override fun hashCode(): Int {
        return b().hashCode()
    }
}
