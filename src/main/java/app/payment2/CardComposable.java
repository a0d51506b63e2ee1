/*
 * Draws a top app bar with a shadow modifier, colours from the WHITE and SITBO_CONTENT_COLOR
 * tokens, and a title lambda from PaymentComposables2. Its actions content comes from a
 * RememberActionLambda over the held map, wrapped as a composable lambda so it can be tracked
 * between compositions.
 */
package app.payment2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TopAppBarColors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;
import app.ui.color.ColorToken;

public final class CardComposable implements TwoArgFunction {
    public final Object map;

    public CardComposable(Map map) {
        this.map = map;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // This uses the same skip rule as the button composables: a mask with low bits 2 and a
        // skipping composer jumps straight to the group end.
        if (((mask & 3) != 2 || !composer.getSkipping())) {
            Modifier shadow = PayJavaCompose.shadow(Modifier.Companion, PayJavaCompose.topAppBarElevation());
            float elevation = PayJavaCompose.topAppBarExpandedHeight();
            long defaultWhite = ColorToken.WHITE.getColor_0d7_KjU();

            long sitboTextColor = ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU();

            TopAppBarColors sheetColors = PayJavaCompose.topAppBarColors(defaultWhite, sitboTextColor, composer, 0);

            // The fixed key and the true tracked flag identify this lambda to the composer. The
            // field is typed Object but is only ever set from a Map, so the cast back to Map
            // holds.
            Function2 composableLambda = (Function2) ComposableLambdaKt.composableLambda(composer, -283503237, true, new RememberActionLambda((Map) map));
            PayJavaCompose.topAppBar(PaymentComposables2.INSTANCE.getSitboContentLambda(), shadow, composableLambda, sheetColors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
