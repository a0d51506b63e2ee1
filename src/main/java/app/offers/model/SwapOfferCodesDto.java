/*
 * Gson model pairing a swappable offer code with the code it would be swapped to; the fields are
 * private, and Gson sets and reads them through reflection.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class SwapOfferCodesDto {

    @SerializedName("swappableOfferCode")
    @Expose
    private String swappableOfferCode;

    @SerializedName("targetSwappableOfferCode")
    @Expose
    private String targetSwappableOfferCode;

}
