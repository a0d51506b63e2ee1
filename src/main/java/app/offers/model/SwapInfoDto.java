/*
 * Gson model for a customer's swap allowance and the offers that can be swapped. The limit and
 * remaining count are strings here, unlike the int counters in SwapLimitDto. Each swappable entry
 * pairs a source code with a target code and repeats the offer's dates and flags.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class SwapInfoDto {

    @SerializedName("maximumSwapLimit")
    @Expose
    public String maximumSwapLimit;

    @SerializedName("swapsRemaining")
    @Expose
    public String swapsRemaining;

    /**
     * The Java name customerId differs from the JSON key, whose casing must be matched exactly in
     * the annotation.
     */
    @SerializedName("cTCACustomerID")
    @Expose
    public String customerId;

    @SerializedName("swappableOffers")
    @Expose
    public List<SwappableOfferDto> swappableOffers;

    /**
     * Not static, so creating one in code needs an enclosing SwapInfoDto instance, written as
     * outer.new SwappableOfferDto().
     */
    @Instrumented
    public class SwappableOfferDto {

        @SerializedName("swappableOfferCode")
        @Expose
        public String swappableOfferCode;

        @SerializedName("targetSwappableOfferCode")
        @Expose
        public String targetSwappableOfferCode;

        @SerializedName("assigned")
        @Expose
        public String assigned;

        @SerializedName("offerStartDate")
        @Expose
        public String offerStartDate;

        @SerializedName("offerEndDate")
        @Expose
        public String offerEndDate;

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

        @SerializedName("bonusOfferDescription")
        @Expose
        public String bonusDescription;

        @SerializedName("bonusOfferBusinessRule")
        @Expose
        public String bonusBusinessRule;

    }

}
