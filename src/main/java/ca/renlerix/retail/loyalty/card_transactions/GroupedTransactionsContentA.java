/*
 * Composable restart content that redraws the transaction section. It keeps the view model, the
 * grouped transaction map, a MutableState holder and the caller's changed bits, and passes them to
 * RewardCardScreenKt.RewardTransactionsSection on each invocation.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class GroupedTransactionsContentA implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;
    public final MutableState stateHolder;
    /**
     * Changed bits from the original call, reused on restart in place of the incoming changed
     * argument.
     */
    public final int changedBits;

    public GroupedTransactionsContentA(CardTransactionsViewModel viewModel, Map groupedTransactions, MutableState stateHolder, int changedBits) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
        this.stateHolder = stateHolder;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Sets the lowest bit before the update; for example, stored bits 6 become 7, and 7 stays
        // 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RewardCardScreenKt.RewardTransactionsSection(this.viewModel, groupedTransactions, stateHolder, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
