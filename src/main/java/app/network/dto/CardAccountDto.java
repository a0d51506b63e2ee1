/*
 * Gson model for one card on a user profile. Each field maps one JSON key to a string, and @Expose
 * marks it for Gson instances set to honour that annotation.
 */
package app.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CardAccountDto {
    @SerializedName("accessConsent")
    @Expose
    public String accessConsent;

    @SerializedName("transientReference")
    @Expose
    public String transientReference;

    /**
     * The JSON key is maskedCardNbr, so renaming the Java field leaves the JSON unchanged, but
     * editing the annotation does not.
     */
    @SerializedName("maskedCardNbr")
    @Expose
    public String maskedCardNumber;

    @SerializedName("productCode")
    @Expose
    public String productCode;

    @SerializedName("loyaltyNumber")
    @Expose
    public String loyaltyNumber;

    @SerializedName("cardType")
    @Expose
    public String cardType;

    /**
     * Stored as a String, not a boolean, so whatever text the JSON holds is kept as is.
     */
    @SerializedName("isDefault")
    @Expose
    public String isDefault;

    @SerializedName("accountRelationship")
    @Expose
    public String accountRelationship;

    @SerializedName("state")
    @Expose
    public String state;
}
