/*
 * Restart content that re-renders RewardCardScreenKt.RewardTransactionsSection from a captured
 * view model, grouped transaction map, MutableState holder and changed bits. All four are fixed at
 * construction, and each invocation forwards them with the given composer.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class GroupedTransactionsContentC implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;
    public final MutableState stateHolder;
    /**
     * Changed bits of the original call. A restart reuses them and ignores the incoming changed
     * argument.
     */
    public final int changedBits;

    public GroupedTransactionsContentC(CardTransactionsViewModel viewModel, Map groupedTransactions, MutableState stateHolder, int changedBits) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
        this.stateHolder = stateHolder;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // OR with 1 sets the lowest bit; for example, stored bits 2 become 3, and an odd value is
        // unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RewardCardScreenKt.RewardTransactionsSection(this.viewModel, groupedTransactions, stateHolder, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
