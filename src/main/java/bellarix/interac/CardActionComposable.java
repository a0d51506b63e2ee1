/*
 * Compose lambda that draws the payment amount column for a view model, a click callback and card
 * info. It reuses the changed flags captured when the lambda was created.
 */
package bellarix.interac;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import app.interac.payment.InteracPaymentViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

public final class CardActionComposable implements TwoArgFunction {
    public final InteracPaymentViewModel state;
    public final OneArgFunction onClick;
    public final BankCardInfo cardInfo;
    public final int changed;

    public CardActionComposable(InteracPaymentViewModel state, OneArgFunction onClick, BankCardInfo cardInfo, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.cardInfo = cardInfo;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Bit 1 is forced on before updating the flags; for example, a captured value of 4 becomes
        // 5. The incoming paramInt is never read.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // The click callback has to be a Kotlin Function1 for this cast to succeed.
        InteracScreen.PaymentAmountColumn(state, (kotlin.jvm.functions.Function1) onClick, cardInfo, (Composer) paramComposer, j);
        return Unit.INSTANCE;
    }
}
