/*
 * Callback contract that reports the item at a position becoming selected or unselected.
 */
package app.callback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface SelectionListener {
    void onItemChanged(int position, boolean isSelected);
}
