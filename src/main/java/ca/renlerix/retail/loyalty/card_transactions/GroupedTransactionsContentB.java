/*
 * Composable restart content for the transaction section. It captures the view model, the grouped
 * map, a MutableState holder and the original changed bits, and each invocation forwards them to
 * RewardCardScreenKt.RewardTransactionsSection.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class GroupedTransactionsContentB implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;
    public final MutableState stateHolder;
    /**
     * Flags saved from the first call, so a restart sends the same bits instead of the incoming
     * changed argument.
     */
    public final int changedBits;

    public GroupedTransactionsContentB(CardTransactionsViewModel viewModel, Map groupedTransactions, MutableState stateHolder, int changedBits) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
        this.stateHolder = stateHolder;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // The lowest bit is ORed in first; for example, stored bits 4 become 5 before
        // updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RewardCardScreenKt.RewardTransactionsSection(this.viewModel, groupedTransactions, stateHolder, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
