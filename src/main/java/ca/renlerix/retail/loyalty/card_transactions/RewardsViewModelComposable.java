/*
 * Restart body that redraws MoneyToggleButton for a captured CardTransactionsViewModel each time
 * its scope is recomposed.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsViewModelComposable implements TwoArgFunction {
    /**
     * Fixed for the life of this object, so every redraw uses the same view model.
     */
    public final /* synthetic */ CardTransactionsViewModel viewModel;

    public /* synthetic */ RewardsViewModelComposable(CardTransactionsViewModel cardTransactionsViewModel, int changed) {
        this.viewModel = cardTransactionsViewModel;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Draws MoneyToggleButton for the captured CardTransactionsViewModel; the updateChangedFlags argument
        // here is always 1.
        RewardCardScreenKt.MoneyToggleButton(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
