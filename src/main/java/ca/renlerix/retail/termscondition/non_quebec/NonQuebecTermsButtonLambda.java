/*
 * Restart lambda that draws NonQuebecTermsWidgetKt.TermsButton again with the modifier and click
 * action captured at construction.
 */
package ca.renlerix.retail.termscondition.non_quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class NonQuebecTermsButtonLambda implements TwoArgFunction {

    public final Function0 onClick;
    public final Modifier modifier;

    public NonQuebecTermsButtonLambda(Modifier modifier, Function0 onClick, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NonQuebecTermsWidgetKt.TermsButton(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
