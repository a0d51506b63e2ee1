/*
 * Replays one InteracScreen.CardSelectionDialog call with the captured map, back action, content
 * callback, view model and test tag each time Compose invokes it with a Composer.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Map;

import app.interac.payment.InteracPaymentViewModel;

import kotlin.jvm.functions.Function0;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class ContentHost implements TwoArgFunction {
    /**
     * Kept as Object and cast back to Map at call time, so a non-Map fails only when the dialog is
     * drawn.
     */
    public final Object paymentMap;
    public final Function0 onBack;
    /**
     * Declared as OneArgFunction but cast to Kotlin Function1 when passed on, so the object
     * supplied must also implement Function1 or invoke throws ClassCastException.
     */
    public final OneArgFunction content;
    public final InteracPaymentViewModel state;
    public final String testTag;

    public ContentHost(Map map, Function0 onBack, OneArgFunction oneArgFunction, InteracPaymentViewModel interacPaymentViewModel, String testTag, int flags) {
        this.paymentMap = map;
        this.onBack = onBack;
        this.content = oneArgFunction;
        this.state = interacPaymentViewModel;
        this.testTag = testTag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The incoming flags are unboxed but ignored; there is no skip check, so the dialog call
        // runs on every invocation.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flag is the fixed RecomposeScopeImplKt.updateChangedFlags(433) and is not taken from the constructor's flags. 433
        // already has bit 0 set (433 = 432 | 1).
        InteracScreen.CardSelectionDialog((Map) this.paymentMap, this.onBack, (kotlin.jvm.functions.Function1) this.content, this.state, this.testTag, composer, RecomposeScopeImplKt.updateChangedFlags(433));
        return Unit.INSTANCE;
    }
}
