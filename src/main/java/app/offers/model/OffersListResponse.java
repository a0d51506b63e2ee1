/*
 * Gson root for the offers list call; offers is null, not empty, when the key is absent from the
 * payload.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class OffersListResponse {

    @SerializedName("offers")
    @Expose
    public List<OfferDto> offers;

}
