package bellarix.interac;

import androidx.compose.material.y_2;
import androidx.compose.material3.i6_2;
import androidx.compose.material3.i_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.w_2;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;

import kotlin.Unit;

/**
 * Top app bar for the review-payment screen. It has a white background, a content-colour
 * foreground and a back button bound to the payment map.
 */
public final class ReviewPaymentScreen implements TwoArgFunction {
    public final Object paymentMap;

    public ReviewPaymentScreen(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // p gets bit 0 of p2 and whether p2's low two bits differ from 2. p2 = 2 gives (0, false)
        // and p2 = 3 gives (1, true). When p returns false, G() is called instead of building the
        // bar.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(w_2.a(Modifier.Companion, y_2.a, null, false, 30), "bellaRix:reviewPayment:topAppBar");
            float barDefault = j6_2.a;
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(),
                    ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(),
                    composer);
            // ReviewBackButton receives the same payment map this bar was built with.
            ComposableLambda navigationIcon = ComposableLambdaFactory.composableLambda(1300304627, new ReviewBackButton((Map) this.paymentMap), composer);
            i_2.a(
                    DigitalPaymentComposables.lambda1,
                    modifier,
                    navigationIcon,
                    null,
                    0.0f,
                    null,
                    colors,
                    composer,
                    390,
                    184
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
