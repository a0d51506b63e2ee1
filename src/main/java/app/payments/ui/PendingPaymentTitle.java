package app.payments.ui;

import androidx.compose.material.y_2;
import androidx.compose.material3.i6_2;
import androidx.compose.material3.i_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.w_2;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same colors, shape and layout as PaymentCompleteTitle, apart from the title content and the test
 * tag; keep the two in step.
 */
public final class PendingPaymentTitle implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Integer) p1).intValue();
        if ($(($changed & 3) != 2 || !composer.getSkipping())) {

            Modifier modifier = Modifier.Companion;
            y_2 shape = y_2.a;
            // WHITE is passed first and SITBO_CONTENT_COLOR second, and the argument order
            // matters.
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), $composer);
            PendingPaymentTitleText titleContent = PendingPaymentTitleText.INSTANCE;
            float f = j6_2.a;
            // testTag wraps the result of w_2.a, so the tag is appended after that modifier in the
            // chain.
            i_2.a(titleContent, TestTagKt.testTag(w_2.a(modifier, shape, null, false, 30), "bellaRix:pendingPayment:screenTitle"), null, null, 0.0f, null, colors, $composer, 6, 188);
        } else {
            // Keeps the previously emitted content when the body is not executed.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
