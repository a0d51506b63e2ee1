/*
 * Callback that re-runs the offers screen composable: it keeps the UI state, snackbar host state
 * and change flags given at construction and, when invoked with a Composer, calls OffersScreen
 * again with them and the recomputed flags.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OffersScreenLambda implements Function2 {
    public final UiState baseState;
    public final int changedFlags;
    public final SnackbarHostState snackbarState;

    public OffersScreenLambda(UiState uiState, SnackbarHostState snackbarState, int changedFlags) {
        this.baseState = uiState;
        this.snackbarState = snackbarState;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The low bit of the captured flags is always set before updateChangedFlags processes them, whatever
        // value was stored.
        int iComputeChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second argument of invoke is ignored; only the recomputed flags reach OffersScreen.
        OffersScreenKt.OffersScreen(this.baseState, this.snackbarState, (Composer) obj, iComputeChangedFlags);
        return Unit.INSTANCE;
    }
}
