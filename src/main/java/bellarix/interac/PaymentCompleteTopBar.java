package bellarix.interac;

import androidx.compose.material.y_2;
import androidx.compose.material3.i6_2;
import androidx.compose.material3.i_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.w_2;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Top bar for the payment-complete screen, with a white background and a content-colour
 * foreground.
 */
public final class PaymentCompleteTopBar implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(w_2.a(Modifier.Companion, y_2.a, null, false, 30), "bellaRix:paymentComplete:screenTitle");
            float barDefault = j6_2.a;
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(),
                    ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            // Null is passed where the review screen passes its back button lambda, so this bar
            // gets no navigation icon. The trailing 6 and 188 differ from that screen's 390 and
            // 184.
            i_2.a(
                    PaymentCompleteSingletons.firstLambda,
                    modifier,
                    null,
                    null,
                    0.0f,
                    null,
                    colors,
                    composer,
                    6,
                    188
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
