/*
 * Builds the pending payment top app bar: a shadowed bar tagged for tests and colored from WHITE
 * and SITBO_CONTENT_COLOR, with PendingPaymentHeadline as the title and no navigation icon.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;


import kotlin.Unit;

public final class PendingPaymentScreen implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The shadow is applied before the test tag in the modifier chain.
            Modifier modifier = TestTagKt.testTag(PaymentJavaCompose.appBarShadow(Modifier.Companion), "bellaRix:pendingPayment:screenTitle");
            TopAppBarColors colors = PaymentJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // Wrapping the headline with rememberComposableLambda keeps the same lambda instance
            // across recompositions.
            PaymentJavaCompose.topAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1119592013, true, new PendingPaymentHeadline(), composer, 54), modifier, null, colors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
