/*
 * Sets the UI state's effect to a provider that yields the show-how-to-swap dialog event;
 * ValueProvider with kind 0 builds that event only when the provider is invoked.
 */
package app.offers.swap;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.jvm.functions.Function0;

public final class RequestNavigationAction implements Function0 {
    public final UiState uiState;

    public RequestNavigationAction(UiState uiState) {
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        ValueProvider valueProvider = new ValueProvider(0);
        uiState.setEffect(valueProvider);
        return Unit.INSTANCE;
    }
}
