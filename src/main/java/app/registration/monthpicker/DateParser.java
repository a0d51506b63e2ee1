/*
 * Parses a string into a Date with the given pattern and locale. It returns null for null or empty
 * input, and also for text the pattern cannot parse, after printing the stack trace.
 */
package app.registration.monthpicker;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Instrumented
public final class DateParser {
    public static Date parseDate(final String input, final String format,
                                 final Locale locale) {
        if (input != null && !input.isEmpty()) {
            final SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
            try {
                return formatter.parse(input);
            } catch (final ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
