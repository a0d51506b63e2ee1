/*
 * Click callback for a tab. It looks up the screen type at the stored position in OffersScreenKt's
 * list and sends it to the view model as the new active tab.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.jvm.functions.Function0;

public final class OffersItemClickAction implements Function0 {
    public final UiState $viewModel;
    public final int $position;

    public OffersItemClickAction(UiState uiState, int position) {
        this.$viewModel = uiState;
        this.$position = position;
    }

    @Override
    public final Object invoke() {
        // A position outside the list's range makes get throw.
        this.$viewModel.setEvent(new OffersAction.OnActiveTabChanged(OffersScreenKt.getOfferScreenTypes().get(this.$position)));
        return kotlin.Unit.INSTANCE;
    }
}
