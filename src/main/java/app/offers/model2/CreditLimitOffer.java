/*
 * Gson model holding an offer expiry date as a raw string and a credit limit amount that stays
 * null when absent.
 */
package app.offers.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CreditLimitOffer  {

    @SerializedName("offerExpiryDate")
    @Expose
    public String offerExpiryDate;
    @SerializedName("creditLimitOffer")
    @Expose
    public Integer creditLimitOffer;

}
