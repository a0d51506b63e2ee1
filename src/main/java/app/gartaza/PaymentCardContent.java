/*
 * Recomposition callback that redraws CardDetailsColumn for one payment card with the Composer it
 * is given and returns Unit.
 */
package app.gartaza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class PaymentCardContent implements TwoArgFunction {

    public final BankPaymentInfo paymentCardModel;

    public PaymentCardContent(BankPaymentInfo paymentCardModel, int changed) {
        this.paymentCardModel = paymentCardModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags come from the constant 1 on every call.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        CardDetailsColumnKt.CardDetailsColumn(this.paymentCardModel, composer, a);
        return Unit.INSTANCE;
    }
}
