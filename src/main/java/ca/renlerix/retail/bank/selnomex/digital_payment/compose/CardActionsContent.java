/*
 * Holds two callbacks, a view model and card info so that InteracScreenKt.InteracScreenContent can
 * be called again later with the same arguments. Each invoke passes them in constructor order,
 * together with the composer it is given.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.interac.payment.InteracPaymentViewModel;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class CardActionsContent implements TwoArgFunction {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final InteracPaymentViewModel viewModel;
    public final BankCardInfo cardInfo;

    public CardActionsContent(Function0 onPrimary, Function0 onSecondary, InteracPaymentViewModel viewModel,
            BankCardInfo cardInfo, int changedFlags) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.viewModel = viewModel;
        this.cardInfo = cardInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read here. The flags always start from the fixed value 1 and are
        // adjusted by updateChangedFlags, whatever the caller reported.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        InteracScreenKt.InteracScreenContent(this.onPrimary, onSecondary, this.viewModel, cardInfo, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
