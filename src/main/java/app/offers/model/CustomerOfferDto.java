/*
 * Gson model for one offer assigned to a customer, read from the offers array of
 * CustomerOffersResponse. Every scalar, including dates, flags and the day count, is kept as the
 * raw JSON string, so parsing and null checks fall to the caller, and absent keys leave fields
 * null. The nested details use the short details model, not the full one used by OfferDto.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class CustomerOfferDto {

    @SerializedName("offerStartDate")
    @Expose
    public String offerStartDate;

    @SerializedName("offerEndDate")
    @Expose
    public String offerEndDate;

    /**
     * The Java name differs from the JSON key, so the field can be renamed freely but the
     * annotation value must match the payload.
     */
    @SerializedName("offerActivationRequired")
    @Expose
    public String activationRequired;

    @SerializedName("offerActivated")
    @Expose
    public String offerActivated;

    @SerializedName("channel")
    @Expose
    public String channel;

    @SerializedName("oneTimeUse")
    @Expose
    public String oneTimeUse;

    @SerializedName("bonusOfferBusinessRule")
    @Expose
    public String bonusBusinessRule;

    @SerializedName("bonusOfferDescription")
    @Expose
    public String bonusDescription;

    @SerializedName("offerCode")
    @Expose
    public String offerCode;

    @SerializedName("redeemed")
    @Expose
    public String redeemed;

    @SerializedName("banner")
    @Expose
    public String banner;

    @SerializedName("promotionCode")
    @Expose
    public String promotionCode;

    @SerializedName("displayBanner")
    @Expose
    public String displayBanner;

    @SerializedName("swappableFlag")
    @Expose
    public String swappableFlag;

    /**
     * Kept as a String, so a JSON number here is read by Gson into its text form rather than
     * rejected.
     */
    @SerializedName("daysLeft")
    @Expose
    public String daysLeft;

    @SerializedName("offerStatus")
    @Expose
    public String offerStatus;

    @SerializedName("details")
    @Expose
    public OfferDetailsShortDto details;

}
