/*
 * Composable restart content that re-invokes RewardCardScreenKt.RewardTransactionsSection. It
 * stores the view model, the grouped transaction map, a MutableState holder and the first call's
 * changed bits, and passes them on with each new composer.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class GroupedTransactionsContentD implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;
    public final MutableState stateHolder;
    /**
     * The caller's changed bits, kept so that restarts reuse them rather than the incoming changed
     * argument.
     */
    public final int changedBits;

    public GroupedTransactionsContentD(CardTransactionsViewModel viewModel, Map groupedTransactions, MutableState stateHolder, int changedBits) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
        this.stateHolder = stateHolder;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Forces the lowest bit on; for example, stored bits 0 give updateChangedFlags(1), and
        // stored bits 8 give updateChangedFlags(9).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RewardCardScreenKt.RewardTransactionsSection(this.viewModel, groupedTransactions, stateHolder, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
