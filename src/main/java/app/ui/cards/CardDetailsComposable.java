/*
 * Holds the two actions, the view model and the card info, and on invoke calls
 * InteracScreenKt.content with them and the given Composer. The constructor's changed argument is
 * not stored, so every call passes updateChangedFlags(1), which carries only the lowest flag bit,
 * whatever the caller's flags were. The Integer argument is read only to be dereferenced, so a
 * null there throws before any content is emitted.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ptp2.PtpPayNowViewModel;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import kotlin.jvm.functions.Function0;

public final class CardDetailsComposable implements kotlin.jvm.functions.Function2 {
    public final Function0 $onPrimaryAction;
    public final Function0 $onSecondaryAction;
    public final PtpPayNowViewModel $state;
    public final BankCardInfo $value;

    public CardDetailsComposable(Function0 onPrimaryAction, Function0 onSecondaryAction, PtpPayNowViewModel ptpPayNowViewModel, BankCardInfo bankCardInfo, int changed) {
        this.$onPrimaryAction = onPrimaryAction;
        this.$onSecondaryAction = onSecondaryAction;
        this.$state = ptpPayNowViewModel;
        this.$value = bankCardInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Built from the constant 1 alone, so the result is the same on every invocation.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        InteracScreenKt.content(this.$onPrimaryAction, this.$onSecondaryAction, this.$state, this.$value, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
