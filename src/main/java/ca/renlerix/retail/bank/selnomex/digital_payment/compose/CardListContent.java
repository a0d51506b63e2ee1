/*
 * Captures the arguments of InteracScreenKt.AccountDetails, including the caller's changed flags,
 * and replays that call with the given composer on each invoke.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import kotlin.Unit;

import functions.TwoArgFunction;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CardListContent implements TwoArgFunction {
    public final List items;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final BankCardInfo cardInfo;
    public final String label;
    public final int changedFlags;

    public CardListContent(List items, Function0 onPrimary, Function0 onSecondary, BankCardInfo cardInfo, String label,
            int changedFlags) {
        this.items = items;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.cardInfo = cardInfo;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags are kept and bit 0 is forced on before updateChangedFlags adjusts them.
        // Example: changedFlags = 6 becomes 6 | 1 = 7, and changedFlags = 7 stays 7. changedArg is
        // ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        InteracScreenKt.AccountDetails(this.items, onPrimary, this.onSecondary, cardInfo, label, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
