/*
 * Replays SwapOfferContentKt.SwapOfferContent with the captured click callback and caller flags.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapActionRow implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick$inlined;
    public final int $changed;

    public SwapActionRow(int changed, kotlin.jvm.functions.Function0 onClick) {
        this.$onClick$inlined = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORing 1 into the stored flags sets Compose's force bit, so the content runs rather than
        // being skipped. For stored flags 6, the value passed on is built from 7.
        SwapOfferContentKt.SwapOfferContent(this.$onClick$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return kotlin.Unit.INSTANCE;
    }
}
