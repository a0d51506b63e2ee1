package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.color.ColorToken;

import java.util.Map;

/**
 * Builds the top bar with a fixed title, WHITE and SITBO_CONTENT_COLOR colors in that order, and a
 * back icon bound to the same map.
 */
public final class PaymentScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final Map data;

    public PaymentScaffoldContent(Map map) {
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second flag is false only when the low two bits are binary 10, e.g. 2 or 6 gives
        // false and 3 gives true.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier p = androidx.compose.ui.draw.w_2.a(Modifier.Companion, androidx.compose.material.y_2.a, null, false, 30);
            float f = j6_2.a;
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            q0.g_2 navigationIcon = q0.h_2.c(1925384359, new BackButtonContent(this.data), composer);
            androidx.compose.material3.i_2.a(MakePaymentSectionLambdas.titleLambda, p, navigationIcon, null, 0.0f, null, colors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
