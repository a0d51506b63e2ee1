/*
 * Builds the payment alert's top app bar from a shadowed Modifier at the top-app-bar elevation,
 * colours from two ColorToken values, the first lambda from PaymentComposables and a slot that
 * wraps BackButtonContent around the captured Map. It renders unless Compose reports that the
 * group can be skipped.
 */
package app.payment.alert;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.TopAppBarColors;
import app.payment2.PayJavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final Object state;

    public ScaffoldContent(Map map) {
        this.state = map;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Skipped only when the low two bits of the flags equal 2 and the composer is skipping, so
        // flags 2 with skipping on skip and flags 3 render.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = PayJavaCompose.shadow(Modifier.Companion, PayJavaCompose.topAppBarElevation());
            float f = PayJavaCompose.topAppBarExpandedHeight();
            // WHITE goes in as the first colour and SITBO_CONTENT_COLOR as the second to
            // topAppBarColors.
            TopAppBarColors appBarColors = PayJavaCompose.topAppBarColors(app.ui.color.ColorToken.WHITE.getColor_0d7_KjU(), app.ui.color.ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // composableLambda receives the composer, a fixed key and true, so the back-button
            // content is held as a composable lambda, and the Map is handed to BackButtonContent
            // unchanged.
            PayJavaCompose.topAppBar(PaymentComposables.INSTANCE.getFirstLambda(), modifier, (Function2) ComposableLambdaKt.composableLambda(composer, -1105342502, true, new BackButtonContent((Map) this.state)), appBarColors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
