/*
 * Clear action for a text field: it writes an empty string to the captured state, then runs the
 * clear callback.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Clears the text state before notifying the clear callback
public final class ClearTextAndInvokeAction implements Function0 {
    public final Function0 onClear;
    public final MutableState textState;

    public ClearTextAndInvokeAction(Function0 onClear, MutableState textState) {
        this.onClear = onClear;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // The state is cleared first, so the callback already reads an empty value from it.
        this.textState.setValue("");
        this.onClear.invoke();
        return Unit.INSTANCE;
    }
}
