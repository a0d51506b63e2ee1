/*
 * Stateless restart lambda: each invoke takes the composer from the first argument and calls
 * LottieLoaderKt.LottieLoader with a changed mask of 1 run through updateChangedFlags, returning
 * Unit.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes LottieLoaderKt.LottieLoader
public final class PreviewComposable implements TwoArgFunction {

    public PreviewComposable() {
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        LottieLoaderKt.LottieLoader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
