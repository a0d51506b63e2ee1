package parcel.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

/**
 * Pairs an int priority with a Locale, and neither is checked.
 */
@Instrumented
public class LocaleEntry {
    public final int priority;
    public final Locale locale;

    public LocaleEntry(int i, Locale locale) {
        this.priority = i;
        this.locale = locale;
    }
}
