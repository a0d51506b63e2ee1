package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.material.pullrefresh.t_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.x0_2;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsPullRefreshComposable implements TwoArgFunction {
    public final /* synthetic */ t_2 pullRefreshState;
    public final /* synthetic */ x0_2 state;

    public /* synthetic */ RewardsPullRefreshComposable(x0_2 refreshing, t_2 refreshState, int i) {
        this.state = refreshing;
        this.pullRefreshState = refreshState;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passes the refreshing state and then the pull-refresh state. The W0_2.a argument is the
        // fixed 65, not derived from stored flags.
        RewardCardScreenKt.PullRefreshIndicator(this.state, this.pullRefreshState, composer, W0_2.a(65));
        return Unit.INSTANCE;
    }
}
