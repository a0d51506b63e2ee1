/*
 * Restart lambda for PaymentCardButton. It keeps the card, view model, dismiss action and call
 * flags, and replays the call with them when Compose restarts that scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

public final class CardHeaderLambda implements TwoArgFunction {
    /**
     * Same DismissSheetAction instance the first call received, so a restart wires the button to
     * the same dismissal behaviour.
     */
    public final DismissSheetAction action;
    public final BankCardInfo cardInfo;
    public final int flags;
    public final PtpPayNowViewModel state;

    public CardHeaderLambda(BankCardInfo cardInfo, PtpPayNowViewModel state, DismissSheetAction action, int flags) {
        this.cardInfo = cardInfo;
        this.state = state;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The force bit is added to the stored flags so the restarted button recomposes even if
        // its arguments look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PtpInteracPaymentKt.PaymentCardButton(this.cardInfo, this.state, this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
