/*
 * Replays SwapCardKt.swapCard with a title resource id, text, auto-selected flag and click
 * callback captured at construction, plus two flag integers from the original call.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapOfferCard implements kotlin.jvm.functions.Function2 {
    public final boolean $autoSelected$inlined;
    public final int $changed$inlined;
    public final int $changed1$inlined;
    public final kotlin.jvm.functions.Function0 $onClick$inlined;
    public final String $text$inlined;
    public final int $titleResourceId$inlined;

    /**
     * Arguments are stored as given. The two trailing ints are the flags forwarded by invoke, not
     * card data.
     */
    public SwapOfferCard(int titleResourceId, String text, boolean autoSelected, kotlin.jvm.functions.Function0 onClick, int changed, int changed1) {
        this.$titleResourceId$inlined = titleResourceId;
        this.$text$inlined = text;
        this.$autoSelected$inlined = autoSelected;
        this.$onClick$inlined = onClick;
        this.$changed$inlined = changed;
        this.$changed1$inlined = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the first flags get the force bit, and the second is forwarded untouched.
        // SwapOfferTile differs here, passing the fixed 385 and 0 instead.
        SwapCardKt.swapCard(this.$titleResourceId$inlined, this.$text$inlined, this.$autoSelected$inlined, this.$onClick$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed$inlined | 1), this.$changed1$inlined);
        return kotlin.Unit.INSTANCE;
    }
}
