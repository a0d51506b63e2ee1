package bellarix.interac;

import androidx.compose.material.y_2;
import androidx.compose.material3.i6_2;
import androidx.compose.material3.i_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.w_2;
import androidx.compose.ui.platform.I1_2;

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
        m_2 composer = (m_2) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = I1_2.a(w_2.a(Modifier.i0, y_2.a, null, false, 30), "bellaRix:paymentComplete:screenTitle");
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
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
