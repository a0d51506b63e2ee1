/*
 * Settings row that also reports whether it is checked.
 */
package app.settings.items;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface CheckableSettingsRow extends SettingsRow {
    boolean isChecked();
}
