/*
 * Gson model for the reduced detail block nested in CustomerOfferDto. It matches the full details
 * model for images, descriptions and award value, but keeps only the first category level and adds
 * bonusType.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class OfferDetailsShortDto {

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
     * Only offerShortDesc is accepted here; a payload that sends generalDescription leaves this
     * field null.
     */
    @SerializedName("offerShortDesc")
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

    @SerializedName("categoryLevel1")
    @Expose
    public String categoryLevel1;

    @SerializedName("bonusType")
    @Expose
    public String bonusType;

}
