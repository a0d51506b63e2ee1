/*
 * Contract for a list row: a FindUsItemType that selects the row kind, and an int text value.
 */
package app.storelocator;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface FindUsListItem {
    FindUsItemType getItemType();
    int getText();
}
