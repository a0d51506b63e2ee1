/*
 * Replays SwapCardKt.swapCard with a captured title resource id, text, auto-selected flag and
 * click callback. It makes the same call as SwapOfferCard, but with fixed flags.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapOfferTile implements kotlin.jvm.functions.Function2 {
    public final boolean $autoSelected$inlined;
    public final kotlin.jvm.functions.Function0 $onClick$inlined;
    public final String $text$inlined;
    public final int $titleResourceId$inlined;

    public SwapOfferTile(int titleResourceId, String text, boolean autoSelected, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.$titleResourceId$inlined = titleResourceId;
        this.$text$inlined = text;
        this.$autoSelected$inlined = autoSelected;
        this.$onClick$inlined = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags are always the constant 385 and the last argument is always 0, so this call to
        // swapCard never varies with any flags held by a caller.
        SwapCardKt.swapCard(this.$titleResourceId$inlined, this.$text$inlined, this.$autoSelected$inlined, this.$onClick$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), 0);
        return kotlin.Unit.INSTANCE;
    }
}
