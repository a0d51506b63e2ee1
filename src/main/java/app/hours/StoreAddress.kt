/*
 * Structured store address with coordinates; StoreDetails defaults it to empty strings and 0.0
 * coordinates.
 */
package app.hours

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StoreAddress(
        val address1: String,
        val address2: String,
        val city: String,
        val province: String,
        val provinceCode: String,
        val postalCode: String,
        val coordinates: Coordinates,
        val storeDealerName: String,
        val town: String,
)
