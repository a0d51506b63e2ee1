/*
 * Composable content lambda that draws NonQuebecTermsWidget with the captured title and accept
 * callback, or skips its group when Compose allows it.
 */
package ca.renlerix.retail.termscondition.non_quebec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class NonQuebecTermsContent implements TwoArgFunction {

    public final String title;
    public final Function1 onAccept;

    public NonQuebecTermsContent(String title, Function1 oneArgFunction) {
        this.title = title;
        this.onAccept = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Skips only when the low two bits of the mask equal 2 and the composer reports skipping.
        // For example, mask 2 with skipping true jumps to the group end, while mask 3 always
        // draws.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            NonQuebecTermsWidgetKt.NonQuebecTermsWidget(this.title, this.onAccept, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
