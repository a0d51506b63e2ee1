/*
 * Runs a composable lambda with two Dp sizes built from stored floats, unless the Composer may
 * skip this group. When the low two bits of changed equal 2 and the Composer reports it is
 * skipping, the lambda is not called and skipToGroupEnd runs instead.
 */
package ca.renlerix.retail.compose.components.ticker;

import ca.renlerix.retail.compose.components.ComponentsJavaCalls;

import kotlin.Unit;

public final class TickerSizedContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final float startSize;
    public final float endSize;

    public TickerSizedContent(androidx.compose.runtime.internal.ComposableLambda content, float startSize, float endSize) {
        this.content = content;
        this.startSize = startSize;
        this.endSize = endSize;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer m_ = (androidx.compose.runtime.Composer) composer;
        int intValue = (Integer) changed;
        // For example, changed 6 gives 6 & 3 = 2, so a skipping Composer skips the group. changed
        // 1 gives 1, so content always runs.
        if (((intValue & 3) != 2 || !m_.getSkipping())) {
            // The sizes are wrapped in new Dp values on each pass. Content always receives 0 as
            // its flags, whatever changed held.
            Object startDp = ComponentsJavaCalls.dp(startSize);
            Object endDp = ComponentsJavaCalls.dp(endSize);
            Integer flags = 0;
            content.invoke(startDp, endDp, m_, flags);
        } else {
            m_.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
