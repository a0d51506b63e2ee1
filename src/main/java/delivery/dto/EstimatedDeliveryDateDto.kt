/*
 * Gson model for an estimated delivery window, with start and end kept as raw strings that are
 * null when missing.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EstimatedDeliveryDateDto(
    @SerializedName("startDate")
    private val startDate: String? = null,

    @SerializedName("endDate")
    private val endDate: String? = null
)
