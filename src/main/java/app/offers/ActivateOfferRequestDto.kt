/*
 * Offer activation request body; Gson writes offerIds under key offerCodes.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivateOfferRequestDto(
        @SerializedName("offerCodes") @Expose val offerIds: List<String>
)
