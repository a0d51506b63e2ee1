/*
 * Restart lambda for PaymentDetailsSection. It holds the view model, click handler, card and label
 * from the original call and invokes the composable again with them when Compose restarts its
 * scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

public final class CardDetailLambda implements TwoArgFunction {
    public final BankCardInfo cardInfo;
    /**
     * Changed-flags word from the original call. It is reused on each restart so Compose keeps
     * what it recorded about every argument.
     */
    public final int flags;
    public final String label;
    public final Function1 onClick;
    public final PtpPayNowViewModel state;

    public CardDetailLambda(PtpPayNowViewModel state, Function1 onClick, BankCardInfo cardInfo, String label, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.cardInfo = cardInfo;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 sets the force bit, so the restarted PaymentDetailsSection runs instead of
        // skipping. For example, flags 6 become 7 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PtpInteracPaymentKt.PaymentDetailsSection(this.state, this.onClick, this.cardInfo, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
