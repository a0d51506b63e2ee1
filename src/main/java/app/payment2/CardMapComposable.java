/*
 * Calls PaymentComposables3Kt.CardMapContent with the map, view model, card and event callback
 * captured at construction, plus the composer it receives. This fits those arguments into the
 * two-argument composer-and-flags call shape shared by the adapters in this package.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ptp.ArrangementViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class CardMapComposable implements TwoArgFunction {
    public final Object map;
    public final ArrangementViewModel state;
    public final BankCardInfo card;
    public final Function1 onEvent;
    public final int changed;


    public CardMapComposable(Map map, ArrangementViewModel state, BankCardInfo card, Function1 onEvent, int changed) {
        this.map = map;
        this.state = state;
        this.card = card;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // A stored changed of 2 becomes 3 once the low bit is set. There is no skip test, so
        // CardMapContent is called on every invocation.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Map map = (Map) this.map;
        ArrangementViewModel state = this.state;
        BankCardInfo card = this.card;
        Function1 onEvent = this.onEvent;
        PaymentComposables3Kt.CardMapContent(map, state, card, onEvent, composer, updatedChanged);


        return Unit.INSTANCE;
    }


}
