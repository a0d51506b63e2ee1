package app.ui.payment;

import androidx.compose.material.y_2;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.i_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.w_2;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.Unit;

import composables.ComposableLambda;
import composables.ComposableLambdaFactory;

import functions.TwoArgFunction;

import app.ui.color.ColorToken;

/**
 * Top bar for the review payment screen, with a white background, content-coloured text and a back
 * button built from the payment map.
 */
public final class PaymentTopBarContent implements TwoArgFunction {

    public final Object paymentMap;

    public PaymentTopBarContent(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) num;
        if (((intValue & 3) != 2 || !composer2.getSkipping())) {
            // Tests look up the bar by this exact tag string.
            Modifier modifier = TestTagKt.testTag(w_2.a(Modifier.Companion, y_2.a, null, false, 30),
                    "bellaRix:reviewPayment:topAppBar");
            float defaultFloat = j6_2.a;
            TopAppBarColors colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(),
                    ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer2);
            // The key must stay the same on every composition so Compose can reuse the lambda.
            // Kind 0 selects the back button branch of NavigationContent.
            ComposableLambda navigationIcon = ComposableLambdaFactory.create(1440810692,
                    new NavigationContent(this.paymentMap, 0), composer2);
            i_2.a(ReviewComposables.titleLambda, modifier, navigationIcon, null, 0.0F, null, colors, composer2, 390, 184);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
