/*
 * Gson model for offer details in which offerAmt and dueDate are public while the other five
 * fields are private and reachable only through setters. With no getters, outside code can write
 * those five but read them only through serialization.
 */
package app.offers.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class OfferDetails {

    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("offerCode")
    @Expose
    private String offerCode;
    @SerializedName("offerType")
    @Expose
    private String offerType;
    /**
     * Kept as a string here, unlike the double offerAmt in LimitOffer.
     */
    @SerializedName("offerAmt")
    @Expose
    public String offerAmt;
    @SerializedName("dueDate")
    @Expose
    public String dueDate;
    @SerializedName("transientReference")
    @Expose
    private String transientReference;
    @SerializedName("offerResponse")
    @Expose
    private String offerResponse;

    /**
     * 
     * @param promoCode
     *     The promoCode
     */
    public final void setPromoCode(String promoCode) {
        // Each setter stores the value as given, null included, with no check or trimming.
        this.promoCode = promoCode;
    }

    /**
     * 
     * @param offerCode
     *     The offerCode
     */
    public final void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    /**
     * 
     * @param offerType
     *     The offerType
     */
    public final void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /**
     * 
     * @param transientReference
     *     The transientReference
     */
    public final void setTransientReference(String transientReference) {
        this.transientReference = transientReference;
    }

    /**
     * 
     * @param offerResponse
     *     The offerResponse
     */
    public final void setOfferResponse(String offerResponse) {
        this.offerResponse = offerResponse;
    }

}
