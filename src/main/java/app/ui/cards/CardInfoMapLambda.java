/*
 * Restart lambda for SelectedCardSection. It captures the map, view model, card, click handler and
 * flags, then calls the composable again with them when Compose restarts the scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

import java.util.Map;

public final class CardInfoMapLambda implements TwoArgFunction {
    public final BankCardInfo cardInfo;
    public final int flags;
    /**
     * Stored as Object and cast back to Map in invoke. A restart therefore depends on the
     * constructor having received a real Map.
     */
    public final Object items;
    public final Function1 onClick;
    public final PtpPayNowViewModel state;

    public CardInfoMapLambda(Map map, PtpPayNowViewModel state, BankCardInfo cardInfo, Function1 onClick, int flags) {
        this.items = map;
        this.state = state;
        this.cardInfo = cardInfo;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Adds the force bit to the original flags, so the restarted SelectedCardSection always
        // runs rather than skipping. The other bits keep the first call's argument state.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PtpInteracPaymentKt.SelectedCardSection((Map) this.items, this.state, this.cardInfo, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
