/*
 * Holds one cancel reason, a label and a product type, both empty strings by default; both are
 * private.
 */
package app.cancel

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CancelReasonDto (
        @SerializedName("label") private val label: String = "",
        @SerializedName("productType") private val productType: String = ""
)
