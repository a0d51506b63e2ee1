/*
 * Restart lambda that calls NonQuebecTermsWidgetKt.TermsTitle again with the modifier captured at
 * construction.
 */
package ca.renlerix.retail.termscondition.non_quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class NonQuebecTermsModifierLambda implements TwoArgFunction {

    public final Modifier modifier;

    public NonQuebecTermsModifierLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The forwarded mask is updateChangedFlags(1), not the incoming Integer. That Integer is
        // read only by getClass(), so a null throws NullPointerException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NonQuebecTermsWidgetKt.TermsTitle(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }

}
