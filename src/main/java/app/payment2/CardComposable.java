package app.payment2;

import androidx.compose.material.y_2;
import androidx.compose.material3.i6_2;
import androidx.compose.material3.i_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.w_2;

import java.util.Map;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ui.color.ColorToken;

public final class CardComposable implements TwoArgFunction {
    public final Object map;

    /**
     * Only a Map can be passed, so the cast to Map in invoke holds.
     */
    public CardComposable(Map map) {
        this.map = map;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // For mask 2, p receives 0 and false; when p returns false, only G runs.
        if (((mask & 3) != 2 || !composer.getSkipping())) {
            Modifier shadow = w_2.a(Modifier.Companion, y_2.a, null, false, 30);
            float elevation = j6_2.a;
            long defaultWhite = ColorToken.WHITE.getColor_0d7_KjU();

            long sitboTextColor = ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU();

            // WHITE and SITBO_CONTENT_COLOR are passed to j6_2.a in that order.
            i6_2 sheetColors = j6_2.a(defaultWhite, sitboTextColor, composer);

            // A new RememberActionLambda over map is created on every call that passes the p
            // check.
            ComposableLambda composableLambda = ComposableLambdaFactory.composableLambda(-283503237, new RememberActionLambda((Map) map), composer);
            i_2.a(PaymentComposables2.sitboContentLambda, shadow, composableLambda, null, 0.0F, null, sheetColors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
