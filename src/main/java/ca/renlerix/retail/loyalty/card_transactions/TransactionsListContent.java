/*
 * Composable content that re-renders RewardCardScreenKt.RewardsBody for a captured view model and
 * grouped transaction map; the constructor's trailing int is dropped.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TransactionsListContent implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;

    public TransactionsListContent(CardTransactionsViewModel viewModel, Map groupedTransactions, int unused) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Here the body gets updateChangedFlags(1) rather than the plain 0 used when called
        // directly, and the incoming changed argument is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardCardScreenKt.RewardsBody(this.viewModel, groupedTransactions, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
