/*
 * Holds an action, the card info and a label, and on invoke calls InteracScreenKt.header with them
 * and the given Composer. Like the details block, it ignores its changed argument and always
 * passes updateChangedFlags(1). A null Integer argument throws on the getClass call.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import kotlin.jvm.functions.Function0;

public final class CardInfoComposable implements kotlin.jvm.functions.Function2 {
    public final String $cardLabel;
    public final BankCardInfo $cardInfo;
    public final Function0 $onAction;

    public CardInfoComposable(Function0 onAction, BankCardInfo bankCardInfo, String cardLabel, int changed) {
        this.$onAction = onAction;
        this.$cardInfo = bankCardInfo;
        this.$cardLabel = cardLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Same value each time, since no caller flags are kept.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        InteracScreenKt.header(this.$onAction, this.$cardInfo, this.$cardLabel, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
