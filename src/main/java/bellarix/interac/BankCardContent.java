/*
 * Holds a payment map, view model and card info and, each time Compose invokes it with a Composer,
 * draws InteracScreen.InteracScreenScaffold from them.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.Map;

import app.interac.payment.InteracPaymentViewModel;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class BankCardContent implements TwoArgFunction {
    public final Object paymentMap;
    public final InteracPaymentViewModel state;
    public final BankCardInfo cardInfo;

    public BankCardContent(Map map, InteracPaymentViewModel interacPaymentViewModel, BankCardInfo bankCardInfo, int flags) {
        this.paymentMap = map;
        this.state = interacPaymentViewModel;
        this.cardInfo = bankCardInfo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The flags argument is unboxed, so a non-Integer throws, but it has no effect on what is
        // drawn, and there is no skip check here.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The cast throws ClassCastException if paymentMap is not a Map. The flag argument is
        // fixed at RecomposeScopeImplKt.updateChangedFlags(1).
        InteracScreen.InteracScreenScaffold((Map) this.paymentMap, this.state, this.cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
