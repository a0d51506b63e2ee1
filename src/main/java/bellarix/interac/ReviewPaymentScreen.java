/*
 * Builds the review payment top app bar: a shadowed, tagged modifier, white and content-colour bar
 * colours, a title lambda from ReviewPaymentScreen2 and a navigation icon that is the
 * ReviewBackButton for the captured map. Both lambdas are wrapped with rememberComposableLambda
 * under separate fixed keys.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import app.ui.color.ColorToken;



import kotlin.Unit;

public final class ReviewPaymentScreen implements kotlin.jvm.functions.Function2 {
    /**
     * Held as Object and cast to Map when the back button is built.
     */
    public final Object paymentMap;

    public ReviewPaymentScreen(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The bar is skipped only when the low two flag bits equal 2 and the composer is skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(PaymentJavaCompose.appBarShadow(Modifier.Companion), "bellaRix:reviewPayment:topAppBar");
            TopAppBarColors colors = PaymentJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(),
                    ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // The back button receives the same map, so its remembered back action follows this
            // map instance.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1300304627, true, new ReviewBackButton((Map) this.paymentMap), composer, 54);
            // Arguments are title, modifier, navigation icon and colours; this bar, unlike the
            // payment complete bar, supplies a navigation icon.
            PaymentJavaCompose.topAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1690224302, true, new ReviewPaymentScreen2(), composer, 54), modifier, (kotlin.jvm.functions.Function2) navigationIcon, colors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
