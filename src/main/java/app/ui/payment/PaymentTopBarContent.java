/*
 * Compose lambda for the review screen's top app bar. When drawing, it builds a shadowed,
 * test-tagged modifier and a colour set from the white and content colour tokens. It also wraps a
 * kind-0 NavigationContent over the captured map as the navigation icon. All of these go, together
 * with the shared header lambda, to PaymentJavaCompose.topAppBar.
 */
package app.ui.payment;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import bellarix.interac.PaymentJavaCompose;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.Unit;



import app.ui.color.ColorToken;

public final class PaymentTopBarContent implements kotlin.jvm.functions.Function2 {

    public final Object paymentMap;

    public PaymentTopBarContent(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) num;
        // Skips only when the low two bits of num equal 2 and the composer is skipping; otherwise
        // it builds and shows the bar.
        if (((intValue & 3) != 2 || !composer2.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(PaymentJavaCompose.appBarShadow(Modifier.Companion),
                    "bellaRix:reviewPayment:topAppBar");
            TopAppBarColors colors = PaymentJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(),
                    ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer2, 0);
            // rememberComposableLambda keeps one lambda under a fixed key across recompositions
            // instead of wrapping a new one each time. Kind 0 selects NavigationContent's
            // back-button branch.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1440810692, true, new NavigationContent(this.paymentMap, 0), composer2, 54);
            PaymentJavaCompose.topAppBar(ReviewComposables.INSTANCE.getHeaderLambda(), modifier, (kotlin.jvm.functions.Function2) navigationIcon, colors, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
