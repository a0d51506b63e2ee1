/*
 * Zero-argument callback that, each time it is invoked, posts the out-of-stock swap done action as
 * an event on the UI state captured at construction.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OffersActionClick implements Function0 {
    public final UiState baseViewModel;

    public OffersActionClick(UiState uiState) {
        this.baseViewModel = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.baseViewModel.setEvent(OffersAction.OnSwapOutOfStockDoneClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
