package bellarix.interac;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import app.interac.payment.InteracPaymentViewModel;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

/**
 * Compose lambda that draws the card selection widget from a card map, a view model, card info and
 * a click callback. It uses the changed flags captured when it was built.
 */
public final class CardInfoActionComposable implements TwoArgFunction {
    public final Object cardMap;
    public final InteracPaymentViewModel state;
    public final BankCardInfo cardInfo;
    public final OneArgFunction onClick;
    public final int changed;
    public CardInfoActionComposable(Map cardMap, InteracPaymentViewModel state, BankCardInfo cardInfo, OneArgFunction onClick, int changed) {
        this.cardMap = cardMap;
        this.state = state;
        this.cardInfo = cardInfo;
        this.onClick = onClick;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Bit 1 is ORed into the stored flags before recomputing; for example, 6 becomes 7. The
        // caller's paramInt plays no part.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // Both casts must hold: cardMap back to Map, and onClick to Function1.
        InteracScreen.CardSelectionWidget((Map) cardMap, state, cardInfo, (kotlin.jvm.functions.Function1) onClick, (Composer) paramComposer, j);
        return Unit.INSTANCE;
    }
}
