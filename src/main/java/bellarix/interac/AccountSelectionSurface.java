/*
 * Renders a full-width, padded, rounded surface with a fixed test tag and fills it with the
 * account selection content built from the five captured values. Compose calls invoke with a
 * Composer and a flags integer; invoke either draws the surface or skips the whole group. The
 * inner body is wrapped with rememberComposableLambda under a fixed key.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import app.interac.payment.InteracPaymentViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.semantics.JavaCompose;

import app.ui.typography.Spacing;


import kotlin.Unit;

public final class AccountSelectionSurface implements kotlin.jvm.functions.Function2 {
    public final InteracPaymentViewModel state;
    public final Function1 content;
    /**
     * Held as Object and cast back to Map when the inner content is drawn, so anything else passed
     * here throws ClassCastException at that point.
     */
    public final Object paymentMap;
    public final String testTag;
    public final Function0 onClick;

    public AccountSelectionSurface(InteracPaymentViewModel interacPaymentViewModel, Function1 oneArgFunction, Map map, String testTag, Function0 onClick) {
        this.state = interacPaymentViewModel;
        this.content = oneArgFunction;
        this.paymentMap = map;
        this.testTag = testTag;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer reports it
        // may skip; for example 6 & 3 = 2 can skip, while 3 & 3 = 3 always draws.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            PaymentJavaCompose.surface(
                    TestTagKt.testTag(JavaCompose.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Spacing.SMALL_16.getSpace_D9Ej5fM()), "bellaRix:interacScreen:accountSelectionSurface"),
                    PaymentJavaCompose.roundedCorner(Spacing.TINY_8.getSpace_D9Ej5fM()),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-607200610, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                        // The captured testTag goes to the inner content, while the surface above
                        // carries its own fixed tag, so the two can be told apart in tests.
                        AccountSelectionContentKt.AccountSelectionContent(state, content, (Map) paymentMap, testTag, onClick, c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer,
                    0
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
