/*
 * Composable callback that draws the full offers screen from a captured view model and snackbar
 * host state. It forwards the change flags stored at construction, not the ones it receives.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

public final class OffersHeaderContent implements kotlin.jvm.functions.Function2 {
    public final UiState $viewModel;
    public final SnackbarHostState $sheetState;
    public final int changed;

    public OffersHeaderContent(UiState uiState, SnackbarHostState sheetState, int changed) {
        this.$viewModel = uiState;
        this.$sheetState = sheetState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit changes stored flags 4 into 5 before they reach OffersScreen, and
        // leaves odd values unchanged.
        OffersScreenKt.OffersScreen(this.$viewModel, this.$sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
