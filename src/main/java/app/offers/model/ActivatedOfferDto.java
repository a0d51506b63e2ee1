/*
 * Gson model for one entry of an activation response, holding the offer code and its activation
 * flag as raw strings.
 */
package app.offers.model;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class ActivatedOfferDto {

    @SerializedName("activated")
    public String activated;

    @SerializedName("offerCode")
    public String offerCode;

}
