package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.x0_2;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class GroupedTransactionsContentA implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final Map groupedTransactions;
    public final x0_2 stateHolder;
    public final int changedBits;

    /**
     * changedBits is captured here, so every later invoke reuses the bits the caller had at
     * construction.
     */
    public GroupedTransactionsContentA(CardTransactionsViewModel viewModel, Map groupedTransactions, x0_2 stateHolder, int changedBits) {
        this.viewModel = viewModel;
        this.groupedTransactions = groupedTransactions;
        this.stateHolder = stateHolder;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Low bit forced on: captured bits 4 become 5, bits 5 stay 5; the incoming changed value
        // is unused.
        int updatedChanged = W0_2.a(changedBits | 1);
        RewardCardScreenKt.RewardTransactionsSection(this.viewModel, groupedTransactions, stateHolder, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
