/*
 * Composable content that draws RewardCardScreenKt.RewardsBody for a captured view model and
 * grouped transaction map, and skips the whole group when the composer allows it.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TransactionsHeaderContent implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;

    public TransactionsHeaderContent(CardTransactionsViewModel viewModel, Map groupedTransactions) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // Compose the body only when needed, otherwise skip the group
        if (((intValue & 3) != 2 || !composer1.getSkipping())) {
            // Example: changed = 2 while skipping skips the group, and changed = 3 composes. The
            // body gets changed flags of 0 rather than a value derived from the incoming changed
            // argument.
            RewardCardScreenKt.RewardsBody(this.viewModel, groupedTransactions, composer1, 0);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
