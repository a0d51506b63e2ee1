/*
 * Holds the swap response for one customer: the customer id, the swap limit, the swaps remaining
 * and a list of swappable offers. Each entry of that list is a nested type with more fields than
 * the request's SwappableOffersDto. Every property is nullable and null by default.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SwappableOffersResponseDto {
    /**
     * The Kotlin name customerId differs from the JSON key "cTCACustomerID".
     */
    @SerializedName("cTCACustomerID") @Expose
    val customerId: String? = null
    /**
     * Both swap counts arrive as strings here, while CustomerOffersSwapInfoDto holds them as Ints.
     */
    @SerializedName("maximumSwapLimit") @Expose
    val maximumSwapLimit: String? = null

    @SerializedName("swapsRemaining") @Expose
    val swapsRemaining: String? = null

    @SerializedName("swappableOffers") @Expose
    val swappableOffers: List<SwappableOfferDto>? = null

    /**
     * As an inner class, each entry keeps a reference to its enclosing SwappableOffersResponseDto,
     * so Kotlin code can only create one through an instance of that class. Besides the two codes,
     * it carries the assignment, the dates, activation, channel and usage fields.
     */
    inner class SwappableOfferDto {
        @SerializedName("swappableOfferCode") @Expose
        val swappableOfferCode: String? = null

        @SerializedName("targetSwappableOfferCode") @Expose
        val targetSwappableOfferCode: String? = null

        @SerializedName("assigned") @Expose
        val assigned: String? = null

        @SerializedName("offerStartDate") @Expose
        val offerStartDate: String? = null

        @SerializedName("offerEndDate") @Expose
        val offerEndDate: String? = null

        @SerializedName("offerActivationRequired") @Expose
        val offerActivationRequired: String? = null

        @SerializedName("offerActivated") @Expose
        val offerActivated: String? = null

        @SerializedName("channel") @Expose
        val channel: String? = null

        @SerializedName("oneTimeUse") @Expose
        val oneTimeUse: String? = null

        @SerializedName("bonusOfferDescription") @Expose
        val bonusOfferDescription: String? = null

        @SerializedName("bonusOfferBusinessRule") @Expose
        val bonusOfferBusinessRule: String? = null
    }
}
