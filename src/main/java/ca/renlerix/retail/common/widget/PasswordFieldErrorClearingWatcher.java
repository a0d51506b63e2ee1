/*
 * Text watcher that clears the error on its CttInputFieldLayoutPassword as soon as the text
 * changes, so an error shown for an earlier password goes away while the user edits.
 */
package ca.renlerix.retail.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PasswordFieldErrorClearingWatcher implements TextWatcher {
    public final CttInputFieldLayoutPassword passwordLayout;

    public PasswordFieldErrorClearingWatcher(CttInputFieldLayoutPassword passwordLayout) {
        this.passwordLayout = passwordLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Don't care
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including text set in code.
        passwordLayout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Don't care
    }
}
