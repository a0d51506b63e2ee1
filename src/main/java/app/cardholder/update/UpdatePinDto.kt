/*
 * Carries a PIN change, with the old and new PIN as ciphertext strings, keyed to a
 * transientReference for Gson serialization.
 */
package app.cardholder.update

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdatePinDto(
    @SerializedName("transientReference") val transientReference: String,
    @SerializedName("oldPINCipherText") val oldPINCipherText: String,
    @SerializedName("newPINCipherText") val newPINCipherText: String,
)
