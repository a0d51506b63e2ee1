/*
 * Restart callback that calls the payment screen composable again with the captured payment data
 * and card map.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import kotlin.Unit;
import functions.TwoArgFunction;
import java.util.Map;

public final class PtpPaymentLambda2 implements TwoArgFunction {
    public final PtpInteracPaymentData paymentData;
    /**
     * Typed as Object but assigned only from a Map, so the cast at the call holds.
     */
    public final Object cardMap;

    public PtpPaymentLambda2(PtpInteracPaymentData paymentData, Map cardMap, int changed) {
        this.paymentData = paymentData;
        this.cardMap = cardMap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 1 through updateChangedFlags.
        PtpInteracPaymentScreensKt.PtpInteracPaymentScreen(this.paymentData, (Map) cardMap, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
