/*
 * Callback interface that takes one value of type T and returns nothing.
 */
package app.common.result

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface Consumer2<T> {
    fun apply(t:T)
}
