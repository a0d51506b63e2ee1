/*
 * Replays WeeklyOfferBanners with a captured UI state, offers state, enabled flag and modifier
 * whenever Compose invokes it with a Composer. The flags saved at construction are reused on every
 * call.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import offers.ui.state.OffersState;

public final class ToggleFlowLambda implements Function2 {
    public final UiState uiState;
    public final OffersState offersState;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public ToggleFlowLambda(UiState uiState, OffersState offersState, boolean enabled, Modifier modifier, int changed) {
        this.uiState = uiState;
        this.offersState = offersState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags have bit 0 set before updateChangedFlags, so 8 is passed as 9. The
        // Integer second argument is only unboxed and its value is otherwise unused.
        WeeklyOffersKt.WeeklyOfferBanners(this.uiState, this.offersState, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
