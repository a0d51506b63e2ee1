/*
 * Replays renderAlertScaffold with the deep-link Map and the payment and card models captured at
 * construction, as a Function2 that Compose calls with a Composer and an Integer.
 */
package app.payment.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSummaryContent implements Function2 {
    public final BankCardInfo $cardInfo;
    public final Object $deepLinkData;
    public final BankPaymentInfo $paymentInfo;

    /**
     * Keeps the Map and the two models, which feed renderAlertScaffold in the same map, payment,
     * card order.
     */
    public PaymentSummaryContent(Map map, BankPaymentInfo bankPaymentInfo, BankCardInfo bankCardInfo, int changed) {
        this.$deepLinkData = map;
        this.$paymentInfo = bankPaymentInfo;
        this.$cardInfo = bankCardInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are updateChangedFlags(1), from the constant 1, so each call passes identical
        // flags.
        MissedPaymentAlertScreensKt.renderAlertScaffold((Map) this.$deepLinkData, this.$paymentInfo, this.$cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
