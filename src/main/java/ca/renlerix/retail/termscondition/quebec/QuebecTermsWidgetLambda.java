/*
 * Restart lambda that calls QuebecTermsKt.QuebecTerms again with the callback and terms data
 * captured at construction.
 */
package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import eula.TermsContent;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class QuebecTermsWidgetLambda implements TwoArgFunction {
    public final Function1 onAction;
    public final TermsContent termsData;

    public QuebecTermsWidgetLambda(Function1 onAction, TermsContent termsData, int changed) {
        this.onAction = onAction;
        this.termsData = termsData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags(1) is the mask passed on every time. The incoming Integer is touched
        // only by getClass(), which throws NullPointerException when it is null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        QuebecTermsKt.QuebecTerms(this.onAction, this.termsData, composer, changed);
        return Unit.INSTANCE;
    }
}
