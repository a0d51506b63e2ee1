/*
 * Replays AddSwapRemainingCountKt.addSwapRemainingCount with the captured title resource id.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapOfferHeader implements kotlin.jvm.functions.Function2 {
    public final int $titleResourceId$inlined;

    public SwapOfferHeader(int titleResourceId, int changed) {
        this.$titleResourceId$inlined = titleResourceId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Flags are the constant 1, just the force bit, so the count is composed on each
        // invocation whatever flags the caller holds.
        AddSwapRemainingCountKt.addSwapRemainingCount(this.$titleResourceId$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
