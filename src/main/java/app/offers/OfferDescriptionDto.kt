/*
 * Holds the descriptive parts of one offer as Gson reads them: image, badge and thumbnail URLs,
 * short and bonus texts, award value, bonus type and six category levels. Every property is
 * nullable and starts as null, so any key missing from the JSON leaves its property null.
 * OfferSummaryDto reaches it through its details field.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OfferDescriptionDto {
    @SerializedName("imageUrl") @Expose
    val imageUrl: String? = null

    @SerializedName("badgeImageUrl") @Expose
    val badgeImageUrl: String? = null

    /**
     * thumbnailUrl is private, so only Gson reflection and code in this class can read it.
     */
    @SerializedName("thumbnailUrl") @Expose
    private val thumbnailUrl: String? = null

    /**
     * Gson fills this from "offerShortDesc" or from "generalDescription". If both keys appear, the
     * one that comes later in the JSON wins.
     */
    @SerializedName(value = "offerShortDesc", alternate = ["generalDescription"]) @Expose
    val offerShortDesc: String? = null

    @SerializedName("bonusDescription") @Expose
    val bonusDescription: String? = null

    @SerializedName("bonusDetailedDescription") @Expose
    val bonusDetailedDescription: String? = null

    @SerializedName("awardValue") @Expose
    val awardValue: String? = null

    @SerializedName("categoryLevel1") @Expose
    val categoryLevel1: String? = null

    /**
     * Category levels 2 through 6 are private, unlike level 1, so code outside this class cannot
     * read them.
     */
    @SerializedName("categoryLevel2") @Expose
    private val categoryLevel2: String? = null

    @SerializedName("categoryLevel3") @Expose
    private val categoryLevel3: String? = null

    @SerializedName("categoryLevel4") @Expose
    private val categoryLevel4: String? = null

    @SerializedName("categoryLevel5") @Expose
    private val categoryLevel5: String? = null

    @SerializedName("categoryLevel6") @Expose
    private val categoryLevel6: String? = null

    @SerializedName("bonusType") @Expose
    val bonusType: String? = null
}
