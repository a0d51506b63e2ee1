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
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            QuebecTermsScreen.Content(this.onAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
