package cardholder

import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto
import com.google.gson.annotations.SerializedName

/** The body of the cardholder address update: the card's transient reference and the new address. */
data class CardholderUpdateRequest(
    @SerializedName("transientReference") val transientReference: String,
    @SerializedName("address") val address: CardholderAddressDto
)
