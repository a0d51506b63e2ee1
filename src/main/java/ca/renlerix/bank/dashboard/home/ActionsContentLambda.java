/*
 * Captures an actions map, a Compose State, an analytics event bus and the dashboard view model.
 * When invoked with a Composer, it renders DashboardHomeKt.RewardCardSection with all four plus
 * fixed changed flags, then returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import analytics2.AnalyticsEventBus;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class ActionsContentLambda implements TwoArgFunction {

    public final Object actions;

    /**
     * The State object itself is stored and handed on, not a value read from it.
     */
    public final State state;

    public final AnalyticsEventBus eventBus;

    public final BankDashBoardViewModel viewModel;


    public ActionsContentLambda(Map actions, State state, AnalyticsEventBus eventBus, BankDashBoardViewModel viewModel, int changedFlags) {
        this.actions = actions;
        this.state = state;
        this.eventBus = eventBus;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        ((Integer) intRaw).intValue();

        // Flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1); neither the int argument nor changedFlags changes
        // them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order differs from the banner lambdas: actions first, then state, event bus
        // and view model, followed by the composer and flags.
        DashboardHomeKt.RewardCardSection((Map) this.actions, this.state, this.eventBus, this.viewModel, composer2, changed);

        return Unit.INSTANCE;
    }
}
