/*
 * Compose content that draws the top app bar with a shadow modifier and colours taken from two
 * tokens. It supplies a remembered title lambda and a navigation lambda that wraps the amounts
 * map. The whole bar is skipped when the composer reports nothing changed.
 */
package bellarix.interac;

import androidx.compose.ui.Modifier;

import java.util.Map;

import app.ui.color.ColorToken;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TopAppBarColors;

import kotlin.Unit;



public final class MapCardComposable implements kotlin.jvm.functions.Function2 {
    public final Object amounts;

    public MapCardComposable(Map amounts) {
        this.amounts = amounts;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        int i = (Integer) paramInt;
        Composer composer = (Composer) paramComposer;
        // The bar is drawn unless the low two bits of the flags equal 2 and the composer can skip.
        if (((i & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = PaymentJavaCompose.appBarShadow(Modifier.Companion);
            ColorToken token = ColorToken.WHITE;
            // White becomes the container colour, and the second token becomes the content colour.
            long l = token.getColor_0d7_KjU();
            token = ColorToken.SITBO_CONTENT_COLOR;
            TopAppBarColors colors = PaymentJavaCompose.topAppBarColors(l, token.getColor_0d7_KjU(), composer, 0);
            // Fixed integer keys identify each remembered lambda, so recompositions update the
            // same lambda instead of creating a new one.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-158269314, true, new InteracBackButton((Map) amounts), composer, 54);
            // The title lambda is built with mode 0, and the back-button lambda built above goes
            // in the navigation slot.
            PaymentJavaCompose.topAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1263153516, true, new TitleOrLayout(0), composer, 54), modifier, (kotlin.jvm.functions.Function2) composableLambda, colors, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
