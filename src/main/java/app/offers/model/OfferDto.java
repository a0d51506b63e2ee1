/*
 * Gson model for one offer in the general offers list carried by OffersListResponse. Most values
 * stay raw strings, left null when absent, and full details use OfferDetailsDto.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class OfferDto {

    @SerializedName("offerStartDate")
    @Expose
    public String offerStartDate;

    @SerializedName("offerEndDate")
    @Expose
    public String offerEndDate;

    @SerializedName("offerActivationRequired")
    @Expose
    public String activationRequired;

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

    @SerializedName("banner")
    @Expose
    public String banner;

    @SerializedName("promotionCode")
    @Expose
    public String promotionCode;

    @SerializedName("displayBanner")
    @Expose
    public String displayBanner;

    @SerializedName("daysLeft")
    @Expose
    public String daysLeft;

    @SerializedName("offerPoolType")
    @Expose
    public String offerPoolType;

    /**
     * Primitive int: an absent or null key leaves 0, and a non-numeric string makes Gson throw
     * while parsing.
     */
    @SerializedName("trianglesValue")
    @Expose
    public int trianglesValue;

    /**
     * A String, unlike trianglesValue, so a numeric JSON value arrives as its text.
     */
    @SerializedName("offerQuantity")
    @Expose
    public String offerQuantity;

    @SerializedName("details")
    @Expose
    public OfferDetailsDto details;

}
