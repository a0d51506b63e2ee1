/*
 * Composable content lambda that renders QuebecTermsHost.Host with the captured callback, passing
 * 0 as the changed mask.
 */
package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class QuebecTermsHeaderLambda implements kotlin.jvm.functions.Function2 {

    public final Function1 onAction;

    public QuebecTermsHeaderLambda(Function1 oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Skips only when the low two bits of the mask equal 2 and the composer is skipping. Any
        // other mask, such as 0 or 3, calls Host.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            QuebecTermsHost.Host(this.onAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
