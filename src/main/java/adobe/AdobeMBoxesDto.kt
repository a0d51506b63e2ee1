/*
 * Gson model for a response holding an optional explanation and a list of items.
 */
package adobe

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AdobeMBoxesDto(
    @SerializedName("explanation")
    val explanation: String?,
    @SerializedName("items")
    val items: List<ItemDto>
)
