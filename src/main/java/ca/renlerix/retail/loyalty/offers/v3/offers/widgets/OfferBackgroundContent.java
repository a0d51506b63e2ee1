/*
 * Takes a composer and flags and redraws LottieAnimationBox.lottieAnimationBox with the captured
 * modifier and alignment on that composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferBackgroundContent implements TwoArgFunction {
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;

    /**
     * The changed argument is not stored. lottieAnimationBox always receives RecomposeScopeImplKt.updateChangedFlags(1) with the
     * captured modifier and alignment.
     */
    public OfferBackgroundContent(Modifier modifier, androidx.compose.ui.Alignment alignment, int changed) {
        this.modifier = modifier;
        this.alignment = alignment;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags come from the constant 1 passed through updateChangedFlags, not from
        // changedArg. The lowest bit is therefore set on every call, whatever the caller passed.
        LottieAnimationBox.INSTANCE.lottieAnimationBox(this.modifier, this.alignment, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
