/*
 * One year label, kept as text, with a mutable flag that marks it as the chosen entry.
 */
package app.picker;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class YearItem {
    public final String year;
    public boolean selected;

    public YearItem(String year) {
        this.year = year;
    }
}
