package ca.renlerix.retail.termscondition.non_quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

public final class NonQuebecTermsTextLambda implements TwoArgFunction {

    public final String text;
    public final OneArgFunction onAction;

    public NonQuebecTermsTextLambda(String str, OneArgFunction oneArgFunction, int i) {
        this.text = str;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NonQuebecEulaScreen.showEula(this.text, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }

}
