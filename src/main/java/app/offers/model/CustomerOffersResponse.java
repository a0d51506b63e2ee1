/*
 * Gson root for the customer offers call: swap counters from the customerOffersSwapInfo key plus
 * the list of assigned offers, each null when its key is absent.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class CustomerOffersResponse {

    @SerializedName("customerOffersSwapInfo")
    @Expose
    public SwapLimitDto swapInfo;

    @SerializedName("offers")
    @Expose
    public List<CustomerOfferDto> offers;

}
