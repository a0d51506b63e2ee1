/*
 * Composable callback that redraws swapInfoText for captured swap info inside a captured BoxScope,
 * so text drawn in that box can be recomposed with the same values.
 */
package app.offers.ui4;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapInfo;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class SwapInfoLambda1 implements TwoArgFunction {
    public final BoxScope layoutScope;
    public final SwapInfo swapInfo;
    /**
     * Used as the changed flags: invoke ORs 1 into it, so a value of 2 reaches swapInfoText as
     * updateChangedFlags(3).
     */
    public final int parentSize;

    public SwapInfoLambda1(BoxScope layoutScope, SwapInfo swapInfo, int parentSize) {
        this.layoutScope = layoutScope;
        this.swapInfo = swapInfo;
        this.parentSize = parentSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwapInfoTextKt.swapInfoText(this.layoutScope, this.swapInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.parentSize | 1));
        return Unit.INSTANCE;
    }
}
