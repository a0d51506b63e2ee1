package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * data class that represents single offer
 */
@Instrumented
data class OfferDto (
        @SerializedName("offerCode") @Expose val offerCode: String? = null,
        @SerializedName("offerEndDate") @Expose val offerEndDate: String? = null,
        @SerializedName("offerActivationRequired") @Expose val offerActivationRequired: String? = null,
        @SerializedName("offerActivated") @Expose val offerActivated: String? = null,
        @SerializedName("bonusOfferDescription") @Expose val bonusOfferDescription: String? = null,
        @SerializedName("oneTimeUse") @Expose val oneTimeUse: String? = null,
        @SerializedName("redeemed") @Expose val redeemed: String? = null,
        @SerializedName("swappableFlag") @Expose val swappableFlag: String? = null,
        @SerializedName("banner") @Expose val banner: String? = null,
        @SerializedName("displayBanner") @Expose val displayBanner: String? = null,
        @SerializedName("daysLeft") @Expose val daysLeft: String? = null,
        @SerializedName("offerStatus") @Expose val offerStatus: String? = null,
        @SerializedName("details") @Expose val details: OfferDetailsDto? = null
)
