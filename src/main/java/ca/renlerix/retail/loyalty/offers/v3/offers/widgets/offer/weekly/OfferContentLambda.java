/*
 * Replays the WeeklyOffersKt variant of WeeklyOffersHeader with a captured offers state, count and
 * UI state each time Compose invokes it with a Composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import offers.ui.state.OffersState;

public final class OfferContentLambda implements Function2 {
    public final OffersState offersState;
    public final int count;
    public final UiState uiState;

    public OfferContentLambda(OffersState offersState, int count, UiState uiState, int changed) {
        this.offersState = offersState;
        // The count is stored as given and forwarded unchanged, and no range is checked here.
        this.count = count;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // On every call the flags are derived from the constant 1, not from the constructor's last
        // argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WeeklyOffersKt.WeeklyOffersHeader(this.offersState, this.count, this.uiState, composer, flags);
        return Unit.INSTANCE;
    }
}
