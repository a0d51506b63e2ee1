package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Body of the offer activation request: the codes of the offers to activate. */
public class ActivateOffersRequest {

    @SerializedName("offerCodes")
    @Expose
    private final List<String> offerCodes;

    public ActivateOffersRequest(List<String> offerCodes) {
        this.offerCodes = offerCodes;
    }
}
