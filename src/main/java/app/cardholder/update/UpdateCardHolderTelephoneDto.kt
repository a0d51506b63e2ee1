/*
 * Holds one phone entry as three strings: number, location and type. UpdateCardHolderRequestDto
 * uses CardHolderTelephoneDto, not this type.
 */
package app.cardholder.update

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateCardHolderTelephoneDto(
    @SerializedName("number")
    val number: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("type")
    val type: String
)
