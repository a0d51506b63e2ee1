/*
 * Holds one offer summary from the offers list, with codes, dates, banner flags, triangles value,
 * quantity and a nested OfferDescriptionDto. Every property is nullable and null by default, so
 * keys missing from the JSON stay null. Some properties are mutable vars, while others are
 * private, so only Gson reflection reaches them.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OfferSummaryDto {
    /**
     * offerCode, offerEndDate, bonusOfferBusinessRule, displayBanner, daysLeft and trianglesValue
     * are vars, so callers may overwrite them after parsing.
     */
    @SerializedName("offerCode") @Expose
    var offerCode: String? = null

    @SerializedName("offerStartDate") @Expose
    private val offerStartDate: String? = null

    @SerializedName("offerEndDate") @Expose
    var offerEndDate: String? = null

    @SerializedName("offerActivationRequired") @Expose
    private val offerActivationRequired: String? = null

    @SerializedName("oneTimeUse") @Expose
    private val oneTimeUse: String? = null

    @SerializedName("bonusOfferBusinessRule") @Expose
    var bonusOfferBusinessRule: String? = null

    @SerializedName("bonusOfferDescription") @Expose
    private val bonusOfferDescription: String? = null

    @SerializedName("banner") @Expose
    private val banner: String? = null

    @SerializedName("promotionCode") @Expose
    private val promotionCode: String? = null

    @SerializedName("displayBanner") @Expose
    var displayBanner: String? = null

    @SerializedName("daysLeft") @Expose
    var daysLeft: String? = null

    @SerializedName("offerPoolType") @Expose
    private val offerPoolType: String? = null

    /**
     * trianglesValue is the only numeric property, while daysLeft and offerQuantity stay strings.
     */
    @SerializedName("trianglesValue") @Expose
    var trianglesValue: Int? = null

    @SerializedName("offerQuantity") @Expose
    val offerQuantity: String? = null

    /**
     * details holds a nested OfferDescriptionDto, which has its own mapping of "offerShortDesc".
     */
    @SerializedName("details") @Expose
    val details: OfferDescriptionDto? = null
}
