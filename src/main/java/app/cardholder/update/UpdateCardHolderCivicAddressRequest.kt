/*
 * Wraps one UpdateCardHolderAddressDto with a transientReference; Gson writes the address as a
 * nested object under the key address.
 */
package app.cardholder.update

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateCardHolderCivicAddressRequest(
    @SerializedName("transientReference") val transientReference: String,
    @SerializedName("address") val address: UpdateCardHolderAddressDto
)
