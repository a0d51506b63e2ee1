/*
 * Re-runs ChipButton with the captured visibility, click callback, label text and modifier. It
 * uses the changed flags saved at construction instead of the value passed in.
 */
package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlyerDetailsPanelContent implements TwoArgFunction {

    public final int changedFlags;

    public final Function0 onClick;

    public final String text;

    public final Modifier modifier;

    public final boolean isVisible;

    public FlyerDetailsPanelContent(int changedFlags, Modifier modifier, String text, Function0 onClick, boolean isVisible) {
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is ORed into the captured flags before updateChangedFlags. The final 0
        // differs from the 8 that the dialog and sheet lambdas pass when they omit the modifier.
        FlyerDetailsComposablesKtKt.ChipButton(this.isVisible, this.onClick, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
