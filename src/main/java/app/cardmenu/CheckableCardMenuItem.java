/*
 * A card menu entry that also reports whether it is checked, besides its text and view type.
 */
package app.cardmenu;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface CheckableCardMenuItem extends CardMenuItem {
    boolean isChecked();
}
