package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Hands both captured spacings, each wrapped in R0.h_2, to the content in start-then-end order;
 * swapping them swaps the spacing sides.
 */
public final class TickerSpacedLambda implements kotlin.jvm.functions.Function2 {
    public final q0.g_2 content;
    public final float startSpacing;
    public final float endSpacing;

    public TickerSpacedLambda(q0.g_2 content, float f, float f2) {
        this.content = content;
        this.startSpacing = f;
        this.endSpacing = f2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The content always receives a zero flag value.
            Integer num = 0;
            this.content.invoke(new R0.h_2(this.startSpacing), new R0.h_2(this.endSpacing), composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
