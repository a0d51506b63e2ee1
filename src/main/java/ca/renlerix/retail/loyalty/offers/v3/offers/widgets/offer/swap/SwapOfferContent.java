/*
 * Holds an offers state, UiState and caller flags so that a composer can replay the swap layout
 * later. The constructor takes the state, then the event, then the flags.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

/**
 * Deferred call to ValleNexScreen.showSwapLayout with the captured state and event.
 */
public final class SwapOfferContent implements kotlin.jvm.functions.Function2 {
    public final offers.ui.state.OffersState $activationState$inlined;
    public final int $changed;
    public final ca.renlerix.retail.common.presentation.core.ui.base.UiState $event$inlined;

    public SwapOfferContent(offers.ui.state.OffersState activationState, ca.renlerix.retail.common.presentation.core.ui.base.UiState event, int changed) {
        this.$activationState$inlined = activationState;
        this.$event$inlined = event;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0, the force bit Compose reads, is ORed into the stored flags. For stored flags 0,
        // the call gets updateChangedFlags(1) and is made to run; the flags given to invoke are
        // only unboxed.
        ValleNexScreen.showSwapLayout(this.$activationState$inlined, this.$event$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return kotlin.Unit.INSTANCE;
    }
}
