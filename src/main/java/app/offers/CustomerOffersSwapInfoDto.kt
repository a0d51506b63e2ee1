/*
 * Holds a customer's swap limit and remaining swaps. When built in code, swapRemaining defaults to
 * the given limit, so CustomerOffersSwapInfoDto(3) has 3 remaining.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CustomerOffersSwapInfoDto(
        @Expose @SerializedName("maxSwapLimit") val maxSwapLimit: Int? = 0,
        @Expose @SerializedName("swapRemaining") val swapRemaining: Int? = maxSwapLimit
)
