/*
 * Replays renderOutageBanner with the BankPaymentInfo and BankCardInfo captured at construction,
 * as a Function2 that Compose calls with a Composer and an Integer.
 */
package app.payment.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentInfoContent implements Function2 {
    public final BankCardInfo $cardInfo;
    public final BankPaymentInfo $paymentInfo;

    public PaymentInfoContent(BankPaymentInfo bankPaymentInfo, BankCardInfo bankCardInfo, int changed) {
        this.$paymentInfo = bankPaymentInfo;
        this.$cardInfo = bankCardInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are updateChangedFlags(1), built from the constant 1 alone, so each call
        // passes the same flags and depends only on the two stored models.
        MissedPaymentAlertScreensKt.renderOutageBanner(this.$paymentInfo, this.$cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
