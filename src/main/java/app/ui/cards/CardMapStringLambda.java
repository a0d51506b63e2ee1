/*
 * Restart lambda for PaymentScaffold. It captures the map, view model, card and label, and
 * re-invokes the scaffold with them when Compose restarts its scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

import java.util.Map;

public final class CardMapStringLambda implements TwoArgFunction {
    public final BankCardInfo cardInfo;
    public final String label;
    public final Object items;
    public final PtpPayNowViewModel state;

    public CardMapStringLambda(Map map, PtpPayNowViewModel state, BankCardInfo cardInfo, String label, int changed) {
        this.items = map;
        this.state = state;
        this.cardInfo = cardInfo;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on are the fixed value 1, which sets only the force bit. The restarted
        // scaffold therefore runs and treats every argument as uncertain rather than known
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PtpInteracPaymentKt.PaymentScaffold((Map) this.items, this.state, this.cardInfo, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
