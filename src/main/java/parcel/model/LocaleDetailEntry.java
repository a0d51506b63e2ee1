/*
 * Extends a locale entry with a LocaleDetail, which is fixed at construction along with the
 * inherited priority and locale.
 */
package parcel.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

@Instrumented
public final class LocaleDetailEntry extends LocaleEntry {

    public final LocaleDetail detail;
    public LocaleDetailEntry(int i, Locale locale, LocaleDetail localeDetail) {
        super(i, locale);
        this.detail = localeDetail;
    }
}
