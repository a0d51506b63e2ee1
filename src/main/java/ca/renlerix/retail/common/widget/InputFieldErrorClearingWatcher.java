/*
 * Text watcher that clears the error on its CttInputFieldLayout as soon as the text changes, so an
 * error shown for old input goes away while the user edits.
 */
package ca.renlerix.retail.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InputFieldErrorClearingWatcher implements TextWatcher {
    public final CttInputFieldLayout inputLayout;

    public InputFieldErrorClearingWatcher(CttInputFieldLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Don't care
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including text set in code.
        inputLayout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Don't care
    }
}
