/*
 * Gson model for a limit offer; every field is public and mapped by its JSON key, with dates and
 * codes kept as strings.
 */
package app.offers.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LimitOffer {

    @SerializedName("expiryDate")
    @Expose
    public String expiryDate;

    @SerializedName("offerCode")
    @Expose
    public String offerCode;

    @SerializedName("offerType")
    @Expose
    public String offerType;

    /**
     * A primitive, so a missing JSON field leaves it 0.0, unlike the nullable limitAmt.
     */
    @SerializedName("offerAmt")
    @Expose
    public double offerAmt;

    @SerializedName("limitAmt")
    @Expose
    public Integer limitAmt;

    @SerializedName("promoCode")
    @Expose
    public String promoCode;
}
