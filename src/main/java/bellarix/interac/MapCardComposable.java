package bellarix.interac;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.ui.Modifier;

import java.util.Map;

import app.ui.color.ColorToken;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;

import functions.TwoArgFunction;

public final class MapCardComposable implements TwoArgFunction {
    public final Object amounts;

    public MapCardComposable(Map amounts) {
        this.amounts = amounts;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // paramInt must be a non-null Integer, or the unboxing cast throws.
        int i = (Integer) paramInt;
        Composer composer = (Composer) paramComposer;
        // Passes bit 0 of i and whether the low two bits differ from 2: i = 2 gives 0 and false,
        // while i = 3 gives 1 and true.
        if (((i & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = androidx.compose.ui.draw.w_2.a(Modifier.Companion, androidx.compose.material.y_2.a, null, false, 30);
            float f = j6_2.a;
            ColorToken token = ColorToken.WHITE;
            long l = token.getColor_0d7_KjU();
            token = ColorToken.SITBO_CONTENT_COLOR;
            i6_2 colors = j6_2.a(l, token.getColor_0d7_KjU(), composer);
            // A new MapCardContent wrapping the same amounts map is created on every call that
            // reaches this branch.
            ComposableLambda composableLambda = ComposableLambdaFactory.composableLambda(-158269314, new MapCardContent((Map) amounts), composer);
            androidx.compose.material3.i_2.a(ComposableSingletons.lambda1, modifier, composableLambda, null, 0.0F, null, colors, composer, 390, 184);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
