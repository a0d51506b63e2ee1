/*
 * Describes one vehicle image by color id, color name and URL; each is nullable, so a key missing
 * from the JSON stays null.
 */
package app.vehicle.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VehicleImageDto(
    @SerializedName("colorId")
    private val colorId: String?,
    @SerializedName("colorName")
    private val colorName: String?,
    @SerializedName("url")
    private val url: String?
)
