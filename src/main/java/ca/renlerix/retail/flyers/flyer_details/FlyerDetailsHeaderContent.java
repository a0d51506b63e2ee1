/*
 * Re-runs FlyerOutlinedButton with the visibility, modifier, click callback and changed flags
 * captured at construction. The changed value it is called with is ignored, so every call redraws
 * the same button on the given Composer.
 */
package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlyerDetailsHeaderContent implements TwoArgFunction {

    public final Modifier modifier;

    public final Function0 onClick;

    public final int changedFlags;

    public final boolean isVisible;

    /**
     * The constructor order differs from FlyerOutlinedButton's (isVisible, modifier, onClick):
     * callers pass the flags first and isVisible last.
     */
    public FlyerDetailsHeaderContent(int changedFlags, Modifier modifier, Function0 onClick, boolean isVisible) {
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        FlyerDetailsComposablesKtKt.FlyerOutlinedButton(this.isVisible, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
