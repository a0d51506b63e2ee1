/*
 * Replays NoOfferWidget.NoOfferContent for the captured EmptyOfferState, holding the two flag
 * integers from the original call.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorScreenContent2 implements kotlin.jvm.functions.Function2 {
    public final app.offer.EmptyOfferState $content$inlined;
    public final int $changed;
    public final int $otherChanged;

    public ErrorScreenContent2(app.offer.EmptyOfferState content, int changed, int otherChanged) {
        this.$content$inlined = content;
        this.$changed = changed;
        this.$otherChanged = otherChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The first flags get the force bit ORed in before updateChangedFlags, and the second is
        // passed through untouched. For stored flags 4, the call receives flags built from 5.
        NoOfferWidget.NoOfferContent(this.$content$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed), this.$otherChanged);
        return kotlin.Unit.INSTANCE;
    }
}
