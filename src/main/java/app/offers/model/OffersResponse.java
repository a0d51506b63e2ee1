/*
 * Gson root wrapping activated offer entries; the field has no @Expose, so a Gson that requires
 * @Expose would skip it.
 */
package app.offers.model;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class OffersResponse {

    @SerializedName("offers")
    public List<ActivatedOfferDto> offers;

}
