/*
 * Holds one suggestion list read from JSON: an id string and its ordered string values.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SuggestionsDto(
    @Expose @SerializedName("id")
    var id: String,
    @Expose @SerializedName("values")
    var values: List<String>
)
