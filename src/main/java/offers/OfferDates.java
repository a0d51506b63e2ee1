package offers;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.offers.model.CustomerOfferDto;
import ca.renlerix.retail.cttoffers.core.model.Offer;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@Instrumented
public final class OfferDates {
    /**
     * A single shared instance: month, day, then four-digit year, with no separators.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MMddyyyy",
            Locale.CANADA
    );

    /** The offers of an offers answer, each mapped by OfferMapper, in the answer's order. */
    public static List<Offer> mapToOffers(List<CustomerOfferDto> offers) {
        return offers.stream().map(new OfferMapper()).collect(Collectors.toList());
    }
}
