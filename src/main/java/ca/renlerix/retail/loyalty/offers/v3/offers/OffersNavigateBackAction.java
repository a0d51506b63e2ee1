/*
 * Zero-argument callback that hands a navigation provider to the captured UI state on every call.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OffersNavigateBackAction implements Function0 {
    public final UiState baseViewModel;

    public OffersNavigateBackAction(UiState uiState) {
        this.baseViewModel = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh instance with argument 0 is built per call, so no navigation object is reused
        // between invocations.
        OffersProviderFunction navigation = new OffersProviderFunction(0);
        this.baseViewModel.setNavigation(navigation);
        return Unit.INSTANCE;
    }
}
