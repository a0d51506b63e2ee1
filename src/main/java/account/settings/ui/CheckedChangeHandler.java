/*
 * Callback for a toggle change, receiving the switch, its new checked state and its SettingsRow.
 */
package account.settings.ui;

import android.widget.CompoundButton;

import app.settings.items.SettingsRow;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface CheckedChangeHandler {
    void onCheckedChanged(CompoundButton compoundButton, boolean z, SettingsRow settingsRow);
}
