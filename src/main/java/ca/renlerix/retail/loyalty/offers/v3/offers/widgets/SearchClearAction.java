/*
 * Clears a search in three steps: it calls onClear, resets the query state to an empty string, and
 * drops focus without forcing it. Because of this order, onClear runs while the query state still
 * holds the old text.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchClearAction implements Function0 {
    public final Function0 onClear;
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final MutableState queryState;

    public SearchClearAction(Function0 onClear, androidx.compose.ui.focus.FocusManager focusManager, MutableState queryState) {
        this.onClear = onClear;
        this.focusManager = focusManager;
        this.queryState = queryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClear.invoke();
        this.queryState.setValue("");
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
