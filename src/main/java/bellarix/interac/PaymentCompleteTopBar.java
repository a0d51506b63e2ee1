/*
 * Builds the payment complete top app bar from a shadowed modifier with a test tag, white and
 * content-colour bar colours, and a title lambda taken from ComposableSingletons2.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;


import kotlin.Unit;

public final class PaymentCompleteTopBar implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(PaymentJavaCompose.appBarShadow(Modifier.Companion), "bellaRix:paymentComplete:screenTitle");
            // topAppBarColors takes the Composer, so it must be called inside this composition,
            // before the bar that uses the colours.
            TopAppBarColors colors = PaymentJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(),
                    ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // The third argument is null, so this bar has no navigation icon, unlike the review
            // screen's bar, which passes a back button.
            PaymentJavaCompose.topAppBar((kotlin.jvm.functions.Function2) ComposableSingletons2.INSTANCE.getFirstLambda(), modifier, null, colors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
