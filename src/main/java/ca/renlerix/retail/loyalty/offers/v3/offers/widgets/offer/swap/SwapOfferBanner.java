/*
 * Replays ValleNexScreen.showSwapLayout with a captured offers state, UiState and caller flags. It
 * makes the same call as SwapOfferContent, but its constructor takes the arguments in a different
 * order.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapOfferBanner implements kotlin.jvm.functions.Function2 {
    public final offers.ui.state.OffersState $activationState$inlined;
    public final int $changed;
    public final ca.renlerix.retail.common.presentation.core.ui.base.UiState $event$inlined;

    public SwapOfferBanner(offers.ui.state.OffersState activationState, int changed, ca.renlerix.retail.common.presentation.core.ui.base.UiState event, int unusedChanged) {
        this.$activationState$inlined = activationState;
        this.$changed = changed;
        this.$event$inlined = event;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored flags get bit 0, Compose's force bit, before updateChangedFlags. The flags
        // given to invoke are discarded.
        ValleNexScreen.showSwapLayout(this.$activationState$inlined, this.$event$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
