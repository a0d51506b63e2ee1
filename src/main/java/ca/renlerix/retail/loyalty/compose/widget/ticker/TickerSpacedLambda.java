/*
 * Forwards two captured spacing floats to a captured four-argument composable content, unless the
 * whole call can be skipped.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Hands both captured spacings, each boxed as a Dp, to the content in start-then-end order;
 * swapping them swaps the spacing sides.
 */
public final class TickerSpacedLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final float startSpacing;
    public final float endSpacing;

    public TickerSpacedLambda(androidx.compose.runtime.internal.ComposableLambda content, float startSpacing, float endSpacing) {
        this.content = content;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // When the incoming flags' low two bits are 2 and the composer is skipping, nothing has
        // changed, so the group is skipped and content is not invoked.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Flags of 0 give the content no change information, so it must compare both boxed
            // spacings itself.
            Integer num = 0;
            this.content.invoke(ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose.boxDp(this.startSpacing), ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose.boxDp(this.endSpacing), composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
