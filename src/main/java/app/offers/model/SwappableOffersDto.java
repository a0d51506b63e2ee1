/*
 * Gson wrapper holding source-to-target offer code pairs under swappableOffers; the private list
 * is null when the key is absent.
 */
package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class SwappableOffersDto {

    @SerializedName("swappableOffers")
    @Expose
    private List<SwapOfferCodesDto> swappableOffers;

}
