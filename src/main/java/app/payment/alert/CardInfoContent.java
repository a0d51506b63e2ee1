/*
 * Replays renderPaymentDueText with the Map and BankPaymentInfo captured at construction. It takes
 * the Function2 shape that Compose calls with a Composer and an Integer, and the Integer is only
 * unboxed.
 */
package app.payment.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardInfoContent implements Function2 {
    public final int $$changed;
    public final Object $deepLinkData;
    public final BankPaymentInfo $paymentInfo;

    public CardInfoContent(Map map, BankPaymentInfo bankPaymentInfo, int changed) {
        this.$deepLinkData = map;
        this.$paymentInfo = bankPaymentInfo;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored $$changed has 1 ORed in before updateChangedFlags, so a stored 4 is passed on
        // as the flags derived from 5.
        MissedPaymentAlertScreensKt.renderPaymentDueText((Map) this.$deepLinkData, this.$paymentInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
