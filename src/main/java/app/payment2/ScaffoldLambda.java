/*
 * Composable lambda that builds a top app bar with a shadow, a white and content-color scheme, a
 * shared title lambda and a navigation content lambda. The navigation lambda wraps the captured
 * card map.
 */
package app.payment2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.TwoArgFunction;
import java.util.Map;
import app.ui.color.ColorToken;

public final class ScaffoldLambda implements TwoArgFunction {
    public final Object cardMap;

    public ScaffoldLambda(Map cardMap) {
        this.cardMap = cardMap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The elevation value drives the shadow applied to the empty Modifier.
            Modifier modifier = PayJavaCompose.shadow(Modifier.Companion, PayJavaCompose.topAppBarElevation());
            // Read but not passed to the bar in this body.
            float expandedHeight = PayJavaCompose.topAppBarExpandedHeight();
            TopAppBarColors colors = PayJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // The lambda is wrapped with a fixed key and tracking on, so the composer can keep the
            // same lambda object across recompositions. The captured map stays in the
            // ButtonComposable it wraps.
            Function2 composableLambda = (Function2) ComposableLambdaKt.composableLambda(composer, -640230549, true, new ButtonComposable((Map) cardMap));
            // The title lambda comes from ReviewComposables, and the colors built above are passed
            // in.
            PayJavaCompose.topAppBar(ReviewComposables.INSTANCE.getBoldLambda(), modifier, composableLambda, colors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
