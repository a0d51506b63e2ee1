/*
 * Captures a callback, card info and a label, and calls InteracScreenKt.InteracHeader with them
 * each time it is invoked with a composer.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class CardSectionContent implements TwoArgFunction {
    public final Function0 onAction;
    public final BankCardInfo cardInfo;
    public final String label;

    public CardSectionContent(Function0 onAction, BankCardInfo cardInfo, String label, int changedFlags) {
        this.onAction = onAction;
        this.cardInfo = cardInfo;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags passed on start from a fixed 1 each time, independent of changedArg.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        InteracScreenKt.InteracHeader(this.onAction, cardInfo, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
