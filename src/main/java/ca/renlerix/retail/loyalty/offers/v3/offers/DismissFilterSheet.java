/*
 * Zero-argument callback that closes a bottom sheet by writing false into the shared visibility
 * state. It then tells the view model to stop showing the how-to-swap hint.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.runtime.MutableState;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.jvm.functions.Function0;

public final class DismissFilterSheet implements Function0 {
    public final UiState $viewModel;
    public final MutableState $waitlistSheetVisible;

    public DismissFilterSheet(UiState uiState, MutableState waitlistSheetVisible) {
        this.$viewModel = uiState;
        this.$waitlistSheetVisible = waitlistSheetVisible;
    }

    @Override
    public final Object invoke() {
        // The visibility state is written first, so the event below is sent after the sheet's
        // state is already false.
        this.$waitlistSheetVisible.setValue(Boolean.FALSE);
        this.$viewModel.setEvent(new OffersAction.SetShouldShowHowToSwap(false));
        return kotlin.Unit.INSTANCE;
    }
}
