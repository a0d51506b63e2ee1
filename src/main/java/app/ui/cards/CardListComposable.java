/*
 * Holds the card list, two actions, the card info, a title and the caller's changed flags, and on
 * invoke calls InteracScreenKt.accountDetails with them and the given Composer. Unlike its sibling
 * blocks, it keeps the changed value and merges it into the flags it passes on.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CardListComposable implements kotlin.jvm.functions.Function2 {
    public final List $value;
    public final Function0 $onCardClick;
    public final Function0 $onAddCard;
    public final BankCardInfo $cardInfo;
    public final String $title;
    public final int $changed;

    public CardListComposable(List list, Function0 onCardClick, Function0 onAddCard, BankCardInfo bankCardInfo, String title, int changed) {
        this.$value = list;
        this.$onCardClick = onCardClick;
        this.$onAddCard = onAddCard;
        this.$cardInfo = bankCardInfo;
        this.$title = title;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags; for example $changed 6
        // becomes 7, and $changed 0 becomes 1.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        InteracScreenKt.accountDetails(this.$value, this.$onCardClick, this.$onAddCard, this.$cardInfo, this.$title, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
