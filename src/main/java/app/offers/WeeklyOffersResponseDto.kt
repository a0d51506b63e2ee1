/*
 * Weekly offers response as Gson reads it; either field stays null when the JSON lacks it.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WeeklyOffersResponseDto(
        @SerializedName("offers") @Expose val offers: List<OfferDto>? = null,
        @SerializedName("customerOffersSwapInfo") @Expose val customerOffersSwapInfo: CustomerOffersSwapInfoDto? = null
)
