/*
 * Captures a view model, an actions map, an AppPreferences tracker and changed flags. When
 * invoked, it renders DashboardHomeKt.PromoBanner with them and returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.prefs.AppPreferences;

public final class ActionInvoker implements TwoArgFunction {

    public final BankDashBoardViewModel viewModel;

    public final Object actions;

    public final AppPreferences tracker;

    public final int changedFlags;


    public ActionInvoker(BankDashBoardViewModel viewModel, Map actions, AppPreferences tracker, int changedFlags) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.tracker = tracker;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        ((Integer) intRaw).intValue();

        // Unlike the other dashboard lambdas, the stored changedFlags are kept, with the lowest
        // bit forced on before updateChangedFlags; for example, a stored 6 becomes 6 | 1 = 7,
        // while a stored 3 stays 3.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DashboardHomeKt.PromoBanner(this.viewModel, (Map) this.actions, tracker, composer2, updatedChangedFlags);

        return Unit.INSTANCE;
    }
}
