package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * data class that represents details in single offer
 */
@Instrumented
data class OfferDetailsDto (
        @SerializedName("imageUrl") @Expose val imageUrl: String? = null,
        @SerializedName("badgeImageUrl") @Expose val badgeImageUrl: String? = null,
        @SerializedName("offerShortDesc") @Expose val offerShortDesc: String? = null,
        @SerializedName("bonusDescription") @Expose val bonusDescription: String? = null,
        @SerializedName("bonusDetailedDescription") @Expose val bonusDetailedDescription: String? = null,
        @SerializedName("awardValue") @Expose val awardValue: String? = null,
        @SerializedName("bonusType") @Expose val bonusType: String? = null,
        @SerializedName("categoryLevel1") @Expose val categoryLevel1: String? = null
)
