/*
 * Gson model for the full detail block of an offer, nested under OfferDto.details. It carries
 * image links, descriptions, the award value and six category levels, all as raw strings left null
 * when absent.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class OfferDetailsDto {

    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;

    @SerializedName("bonusDescription")
    @Expose
    public String bonusDescription;

    @SerializedName("bonusDetailedDescription")
    @Expose
    public String bonusDetailedDescription;

    /**
     * Gson fills this from offerShortDesc or from generalDescription; if a payload holds both
     * keys, the one read last wins.
     */
    @SerializedName(value = "offerShortDesc", alternate = "generalDescription")
    @Expose
    public String shortDescription;

    @SerializedName("badgeImageUrl")
    @Expose
    public String badgeImageUrl;

    @SerializedName("thumbnailUrl")
    @Expose
    public String thumbnailUrl;

    @SerializedName("awardValue")
    @Expose
    public String awardValue;

    /**
     * Each category level is read on its own, so a missing level does not clear the others.
     */
    @SerializedName("categoryLevel1")
    @Expose
    public String categoryLevel1;

    @SerializedName("categoryLevel2")
    @Expose
    public String categoryLevel2;

    @SerializedName("categoryLevel3")
    @Expose
    public String categoryLevel3;

    @SerializedName("categoryLevel4")
    @Expose
    public String categoryLevel4;

    @SerializedName("categoryLevel5")
    @Expose
    public String categoryLevel5;

    @SerializedName("categoryLevel6")
    @Expose
    public String categoryLevel6;

}
