/*
 * Recompose lambda that stores one set of DashboardStateGate arguments and replays them; its code
 * matches DashboardScreenCompactWrapper line for line.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.AppPreferences;

import functions.TwoArgFunction;

import java.util.Map;

import kotlin.Unit;

/**
 * Composes the dashboard state gate again with the stored arguments.
 */
public final class DashboardScreenWrapper implements TwoArgFunction {

    public final BankDashBoardViewModel fragment;
    public final Object actions;
    public final AppPreferences state;
    /**
     * Not updated after construction, so each replay uses the same base flags.
     */
    public final int changedFlags;

    public DashboardScreenWrapper(BankDashBoardViewModel fragment, Map actions, AppPreferences state, int changedFlags) {
        this.fragment = fragment;
        this.actions = actions;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Ignores the incoming int; the stored flags get their lowest bit set, so 0 becomes 1 and
        // 4 becomes 5, before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DashboardHomeKt.DashboardStateGate(fragment, (Map) actions, state, composer, flags);
        return Unit.INSTANCE;
    }
}
