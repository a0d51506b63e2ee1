/*
 * Restartable composable content for the reward card screen. It holds a view model, three LiveData
 * holders, a filter map and a selection callback, and each invocation passes them unchanged to
 * RewardCardScreenKt.RewardCardContent with the given composer. The references are fixed at
 * construction, so what is rendered changes only through changes inside the captured objects or
 * through a new instance.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class FilterContentLambda implements TwoArgFunction {

    public final CardTransactionsViewModel viewModel;
    public final MutableLiveData loadingState;
    public final MutableLiveData errorState;
    public final MutableLiveData dataState;
    public final Map filters;
    public final Function1 onSelect;

    /**
     * The trailing int is ignored; the three MutableLiveData states, filters and onSelect are forwarded in
     * constructor order.
     */
    public FilterContentLambda(CardTransactionsViewModel viewModel, MutableLiveData loadingState, MutableLiveData errorState, MutableLiveData dataState,
                        Map filters, Function1 onSelect, int unused) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.dataState = dataState;
        this.filters = filters;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // The incoming changed argument is ignored; the flags passed on are updateChangedFlags(1),
        // computed again on each invocation.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardCardScreenKt.RewardCardContent(this.viewModel, loadingState, errorState, dataState, filters, onSelect, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
