/*
 * Pairs an int priority with a Locale, and both values are fixed once the constructor has set
 * them.
 */
package parcel.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

@Instrumented
public class LocaleEntry {
    public final int priority;
    public final Locale locale;

    public LocaleEntry(int priority, Locale locale) {
        this.priority = priority;
        this.locale = locale;
    }
}
