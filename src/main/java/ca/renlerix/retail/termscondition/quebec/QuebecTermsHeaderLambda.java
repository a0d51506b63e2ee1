package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

public final class QuebecTermsHeaderLambda implements TwoArgFunction {

    public final OneArgFunction onAction;

    public QuebecTermsHeaderLambda(OneArgFunction oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            QuebecTermsScreen.Content(this.onAction, composer, 0);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }

}
