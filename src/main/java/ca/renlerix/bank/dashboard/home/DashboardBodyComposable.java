/*
 * Compose content lambda that draws DashboardStatusSwitch with the fragment, actions map and
 * preferences captured at construction.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import app.prefs.AppPreferences;

import functions.TwoArgFunction;

import java.util.Map;

import kotlin.Unit;

/**
 * Composable content that shows the dashboard status switch.
 */
public final class DashboardBodyComposable implements TwoArgFunction {

    public final BankDashBoardViewModel fragment;
    public final Object actions;
    public final AppPreferences state;

    public DashboardBodyComposable(BankDashBoardViewModel fragment, Map actions, AppPreferences state) {
        this.fragment = fragment;
        this.actions = actions;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed value equal 2 and the composer is
        // skipping; for example 6 gives 6 & 3 = 2 and may skip, while 0 gives 0 and always
        // composes.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            DashboardHomeKt.DashboardStatusSwitch(fragment, (Map) actions, state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
