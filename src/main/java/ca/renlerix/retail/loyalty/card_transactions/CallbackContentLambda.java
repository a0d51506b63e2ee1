/*
 * Composable content that re-renders the toggle section: it keeps a view model and a one-argument
 * callback and, on each invocation with a composer, hands both to
 * RewardCardScreenKt.ToggleSection.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class CallbackContentLambda implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Function1 callback;

    /**
     * The trailing int is not stored; only the view model and callback reach ToggleSection.
     */
    public CallbackContentLambda(CardTransactionsViewModel viewModel, Function1 callback, int unused) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // The incoming changed argument is ignored; the flags sent on are always
        // updateChangedFlags(1).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardCardScreenKt.ToggleSection(this.viewModel, callback, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
