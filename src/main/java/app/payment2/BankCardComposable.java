/*
 * Captures a view model, an event callback, a bank card and changed flags at construction. On
 * invocation it draws PaymentComposables3Kt.PaymentDetails with them and the given composer. As in
 * the other forwarding classes here, the stored flags get their low bit set and go through
 * updateChangedFlags.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ptp.ArrangementViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class BankCardComposable implements TwoArgFunction {
    public final ArrangementViewModel state;
    public final Function1 onEvent;
    public final BankCardInfo card;
    public final int changed;


    public BankCardComposable(ArrangementViewModel state, Function1 onEvent, BankCardInfo card, int changed) {
        this.state = state;
        this.onEvent = onEvent;
        this.card = card;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // A stored changed of 4 becomes 5 here. The Integer passed in is only unboxed, and no skip
        // test is made.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArrangementViewModel state = this.state;
        Function1 onEvent = this.onEvent;
        BankCardInfo card = this.card;
        PaymentComposables3Kt.PaymentDetails(state, onEvent, card, composer, updatedChanged);
        return Unit.INSTANCE;
    }


}
