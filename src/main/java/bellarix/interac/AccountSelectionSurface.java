package bellarix.interac;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.foundation.layout.r0_2;
import androidx.compose.foundation.shape.d_2;
import androidx.compose.material.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import app.interac.payment.InteracPaymentViewModel;

import kotlin.jvm.functions.Function0;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import app.ui.typography.Spacing;

import lambdas.ComposableLambdaFactory;

import kotlin.Unit;

/**
 * Surface wrapping AccountSelectionContent. That content receives the view model, content
 * function, map, test tag and click handler unchanged.
 */
public final class AccountSelectionSurface implements TwoArgFunction {
    public final InteracPaymentViewModel state;
    public final OneArgFunction content;
    public final Object paymentMap;
    public final String testTag;
    public final Function0 onClick;

    public AccountSelectionSurface(InteracPaymentViewModel interacPaymentViewModel, OneArgFunction oneArgFunction, Map map, String testTag, Function0 onClick) {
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
        // When p returns false, G() runs, and neither the surface nor the inner lambda is created.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The spacing tokens are SMALL_16 for r0_2.f and TINY_8 for d_2.b. The test tag here
            // is a fixed string; the testTag field goes only to the inner content.
            G3_2.a(
                    TestTagKt.testTag(r0_2.f(K0_2.c(Modifier.Companion, 1.0f), Spacing.SMALL_16.getSpace_D9Ej5fM()), "bellaRix:interacScreen:accountSelectionSurface"),
                    d_2.b(Spacing.TINY_8.getSpace_D9Ej5fM()),
                    0,
                    0,
                    null,
                    0.0f,
                    ComposableLambdaFactory.composableLambda(-607200610, new AccountSelectionContent(state, content, (Map) paymentMap, testTag, onClick), composer),
                    composer,
                    1572864,
                    60
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
