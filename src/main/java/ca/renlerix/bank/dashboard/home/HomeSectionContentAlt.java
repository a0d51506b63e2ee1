/*
 * Follows the same capture-and-render pattern as HomeSectionContent: the stored view model,
 * actions map and tracker go to DashboardHomeKt.DashboardStatusSwitch with the invoking Composer,
 * and Unit is returned.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.prefs.AppPreferences;

public final class HomeSectionContentAlt implements TwoArgFunction {

    public final BankDashBoardViewModel viewModel;
    public final Object actions;
    public final AppPreferences tracker;

    /**
     * Takes the same four parameters as HomeSectionContent; changedFlags is not stored.
     */
    public HomeSectionContentAlt(
            BankDashBoardViewModel viewModel,
            Map actions,
            AppPreferences tracker,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        ((Integer) intRaw).intValue();

        // Flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1); neither changedFlags nor the int argument reaches
        // DashboardStatusSwitch.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags( 1);
        // The Map cast holds because the constructor's actions parameter is a Map.
        DashboardHomeKt.DashboardStatusSwitch(this.viewModel, (Map) this.actions, this.tracker, composer2, updatedChangedFlags);

        return Unit.INSTANCE;
    }
}
