/*
 * Replays renderMissedPaymentAlert with the state Map, the inner PaddingValues and the payment and
 * card models captured at construction. It takes the Function2 shape Compose calls with a Composer
 * and an Integer.
 */
package app.payment.alert;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenContent2 implements Function2 {
    public final BankCardInfo $cardInfo;
    public final int $$changed;
    public final PaddingValues $innerPadding;
    public final BankPaymentInfo $paymentInfo;
    /**
     * Holds the Map given as the first constructor argument, typed Object and cast back to Map
     * when invoked.
     */
    public final Object $state;

    /**
     * The order is map, padding, payment, card, then the flags, which matches the order
     * renderMissedPaymentAlert receives the values; swapping the two model arguments would not
     * compile, since they differ in type.
     */
    public PaymentScreenContent2(Map map, PaddingValues innerPadding, BankPaymentInfo bankPaymentInfo, BankCardInfo bankCardInfo, int changed) {
        this.$state = map;
        this.$innerPadding = innerPadding;
        this.$paymentInfo = bankPaymentInfo;
        this.$cardInfo = bankCardInfo;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are updateChangedFlags of $$changed | 1, so a stored 6 becomes 7
        // first.
        MissedPaymentAlertScreensKt.renderMissedPaymentAlert((Map) this.$state, this.$innerPadding, this.$paymentInfo, this.$cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
