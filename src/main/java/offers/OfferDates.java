package offers;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Instrumented
public final class OfferDates {
    /**
     * A single shared instance: month, day, then four-digit year, with no separators.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MMddyyyy",
            Locale.CANADA
    );
}
