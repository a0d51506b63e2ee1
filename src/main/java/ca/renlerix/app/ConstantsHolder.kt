/*
 * Holds one compile-time constant, DEFAULT_VALUE, equal to 0.
 */
package ca.renlerix.app

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ConstantsHolder {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
