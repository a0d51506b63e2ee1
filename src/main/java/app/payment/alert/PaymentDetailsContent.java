/*
 * Replays renderCardInfo with the BankPaymentInfo and BankCardInfo captured at construction, as a
 * Function2 that Compose calls with a Composer and an Integer.
 */
package app.payment.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentDetailsContent implements Function2 {
    public final int $$changed;
    public final BankCardInfo $cardInfo;
    public final BankPaymentInfo $paymentInfo;

    /**
     * Arguments arrive in payment-then-card order, the same order renderCardInfo takes them.
     */
    public PaymentDetailsContent(BankPaymentInfo bankPaymentInfo, BankCardInfo bankCardInfo, int changed) {
        this.$paymentInfo = bankPaymentInfo;
        this.$cardInfo = bankCardInfo;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are updateChangedFlags of $$changed | 1, so a stored 0 is passed on as the flags
        // derived from 1.
        MissedPaymentAlertScreensKt.renderCardInfo(this.$paymentInfo, this.$cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
