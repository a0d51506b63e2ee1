package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.color.ColorToken;

import java.util.Map;

/**
 * Top bar for the make-payment screen. It matches PaymentScaffoldContent but uses its own title
 * and a BackButtonMakePaymentContent icon.
 */
public final class PaymentMakeScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final Object data;

    /**
     * data is typed Object but is only ever set from a Map, so casting it back to Map when
     * building the back icon holds.
     */
    public PaymentMakeScaffoldContent(Map map) {
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier p = androidx.compose.ui.draw.w_2.a(Modifier.Companion, androidx.compose.material.y_2.a, null, false, 30);
            float f = j6_2.a;
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            q0.g_2 navigationIcon = q0.h_2.c(-997610093, new BackButtonMakePaymentContent((Map) this.data), composer);
            androidx.compose.material3.i_2.a(PaymentComposableLambdas.paymentTitle, p, navigationIcon, null, 0.0f, null, colors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
