/*
 * Restart callback that runs the payment scaffold again with the captured card map, view model and
 * selected card.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import java.util.Map;
import ptp.ArrangementViewModel;

public final class CardMapContentLambda implements TwoArgFunction {
    /**
     * Typed as Object but assigned only from the constructor's Map parameter, which makes the
     * later cast hold.
     */
    public final Object cardMap;
    public final ArrangementViewModel listener;
    public final BankCardInfo cardInfo;

    public CardMapContentLambda(Map cardMap, ArrangementViewModel listener, BankCardInfo cardInfo, int changed) {
        this.cardMap = cardMap;
        this.listener = listener;
        this.cardInfo = cardInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 1 passed through updateChangedFlags, not from the
        // constructor's int.
        PaymentComposables3Kt.PaymentScaffold((Map) this.cardMap, listener, this.cardInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
