/*
 * Restart lambda for PaymentSummaryCard. It keeps the map, payment data, view model and flags, and
 * calls the card again with them when Compose restarts the scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

import java.util.Map;

public final class PtpInteracMapLambda implements TwoArgFunction {
    public final int flags;
    /**
     * Holds the Map as Object, and invoke casts it back. The constructor only accepts a Map, so
     * the cast holds for instances built through it.
     */
    public final Object items;
    public final PtpInteracPaymentData payment;
    public final PtpPayNowViewModel state;

    public PtpInteracMapLambda(Map map, PtpInteracPaymentData payment, PtpPayNowViewModel state, int flags) {
        this.items = map;
        this.payment = payment;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 forces the restarted card to run, while the stored bits keep the first call's
        // record of which arguments were stable.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PtpInteracPaymentKt.PaymentSummaryCard((Map) this.items, this.payment, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
