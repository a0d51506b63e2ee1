/*
 * Restart lambda that calls NonQuebecTermsWidget again with the captured text and one-argument
 * callback, once it is handed a Composer and an Integer mask.
 */
package ca.renlerix.retail.termscondition.non_quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class NonQuebecTermsTextLambda implements TwoArgFunction {

    public final String text;
    public final Function1 onAction;

    public NonQuebecTermsTextLambda(String text, Function1 oneArgFunction, int changed) {
        this.text = text;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags(1) becomes the mask on every call, whatever Integer arrives. The
        // Integer must still be non-null, because getClass() on it throws otherwise.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NonQuebecTermsWidgetKt.NonQuebecTermsWidget(this.text, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }

}
