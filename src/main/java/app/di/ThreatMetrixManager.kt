/*
 * Holds the application and ThreatMetrix config together with a mutable profiling handle that
 * starts out null.
 */
package app.di

import android.app.Application

import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ThreatMetrixManager(
    private val application: Application,
    private val threatMetrixConfig: ThreatMetrixConfig,
) {
    var profilingHandle: TMXProfilingHandle? = null
}
