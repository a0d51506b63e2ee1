/*
 * Builds the top app bar for the make-payment screen from a shadowed modifier, colours taken from
 * ColorToken.WHITE and ColorToken.SITBO_CONTENT_COLOR, and PaymentComposableLambdas.paymentTitle
 * as the title. Its navigation icon is a remembered BackButtonMakePaymentContent over the stored
 * map.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import bellarix.interac.PaymentJavaCompose;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.ui.Modifier;

import app.ui.color.ColorToken;

import java.util.Map;

public final class PaymentMakeScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final Object data;

    public PaymentMakeScaffoldContent(Map map) {
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two bits of the changed flags are 2 and the composer can
        // skip, in which case the group is skipped.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier p = PaymentJavaCompose.appBarShadow(Modifier.Companion);
            TopAppBarColors colors = PaymentJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // rememberComposableLambda keeps one lambda wrapper at this position across
            // recompositions, keyed by the fixed integer.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-997610093, true, new BackButtonMakePaymentContent((Map) this.data), composer, 54);
            PaymentJavaCompose.topAppBar((kotlin.jvm.functions.Function2) PaymentComposableLambdas.paymentTitle, p, (kotlin.jvm.functions.Function2) navigationIcon, colors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
