/*
 * Orders short month names by calendar position by parsing each one with the MMM pattern in the
 * default locale and comparing the Dates. If either string fails to parse, it falls back to plain
 * string order.
 */
package app.registration.monthpicker;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

@Instrumented
public final class MonthNameComparator implements Comparator<String> {

    public final SimpleDateFormat monthFormat;

    public MonthNameComparator() {
        this.monthFormat = new SimpleDateFormat("MMM");
    }

    @Override
    public final int compare(final String string, final String other) {
        try {
            return this.monthFormat.parse(string).compareTo(this.monthFormat.parse(other));
        } catch (final ParseException ex) {
            return string.compareTo(other);
        }
    }
}
