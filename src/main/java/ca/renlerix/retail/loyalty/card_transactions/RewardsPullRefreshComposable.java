package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsPullRefreshComposable implements TwoArgFunction {
    public final /* synthetic */ PullRefreshState pullRefreshState;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ RewardsPullRefreshComposable(MutableState refreshing, PullRefreshState refreshState, int changed) {
        this.state = refreshing;
        this.pullRefreshState = refreshState;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passes the refreshing state and then the pull-refresh state. The updateChangedFlags argument is the
        // fixed 65, not derived from stored flags.
        RewardCardScreenKt.PullRefreshIndicator(this.state, this.pullRefreshState, composer, RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
