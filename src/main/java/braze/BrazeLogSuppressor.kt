/*
 * Prioritized task that, when executed, raises Braze's log level to Int.MAX_VALUE.
 */
package braze

import com.braze.support.BrazeLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import tasks.PrioritizedTask

@Instrumented
class BrazeLogSuppressor : PrioritizedTask {
    override fun execute() {
        BrazeLogger.logLevel = Int.MAX_VALUE // suppress Braze logging
    }
}
