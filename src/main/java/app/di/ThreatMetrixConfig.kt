/*
 * Immutable pair of ThreatMetrix setting strings, passed into ThreatMetrixManager.
 */
package app.di

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ThreatMetrixConfig(
    val ordId: String,
    val fpServer: String,
)
