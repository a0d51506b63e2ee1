/*
 * Composable callback that draws the animated offers header from a view model and four state flows
 * captured at construction. Compose calls it with a composer and a boxed change-flags integer. The
 * flags it passes on are always updateChangedFlags(1), whatever the caller sent.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlinx.coroutines.flow.StateFlow;

public final class OffersContentComposable implements kotlin.jvm.functions.Function2 {
    public final UiState $viewModel;
    public final StateFlow $waitlistFlow;
    public final StateFlow $filtersFlow;
    public final StateFlow $errorFlow;
    public final StateFlow $loadingFlow;

    public OffersContentComposable(UiState uiState, StateFlow waitlistFlow, StateFlow filtersFlow, StateFlow errorFlow, StateFlow loadingFlow, int changed) {
        this.$viewModel = uiState;
        this.$waitlistFlow = waitlistFlow;
        this.$filtersFlow = filtersFlow;
        this.$errorFlow = errorFlow;
        this.$loadingFlow = loadingFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        OffersScreenKt.AnimatedHeader(this.$viewModel, this.$waitlistFlow, this.$filtersFlow, this.$errorFlow, this.$loadingFlow, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
