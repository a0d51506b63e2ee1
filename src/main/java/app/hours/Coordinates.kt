/*
 * Immutable latitude and longitude pair, stored as doubles, used by the store models.
 */
package app.hours

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
