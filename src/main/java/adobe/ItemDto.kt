/*
 * Gson model for one item, read from its prod_id JSON field.
 */
package adobe

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ItemDto(
    @SerializedName("prod_id")
    val prodId: String
)
