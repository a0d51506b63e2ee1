/*
 * Re-runs FlyerHeaderText with the modifier and changed flags captured when this object was built,
 * so a Composer alone is enough to redraw it.
 */
package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class FlyerDetailsFooterContent implements TwoArgFunction {

    public final int changedFlags;

    public final Modifier modifier;

    public FlyerDetailsFooterContent(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unboxed and ignored. The captured flags are used instead,
        // with the lowest bit ORed in and passed through updateChangedFlags.
        FlyerDetailsComposablesKtKt.FlyerHeaderText(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
