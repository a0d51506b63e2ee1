/*
 * Recompose lambda holding the arguments of one DashboardStateGate call; each invoke calls it
 * again with those same arguments.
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
public final class DashboardScreenCompactWrapper implements TwoArgFunction {

    public final BankDashBoardViewModel fragment;
    public final Object actions;
    public final AppPreferences state;
    /**
     * Kept from construction, so every recomposition starts from the same base flags.
     */
    public final int changedFlags;

    public DashboardScreenCompactWrapper(BankDashBoardViewModel fragment, Map actions, AppPreferences state, int changedFlags) {
        this.fragment = fragment;
        this.actions = actions;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored and the lowest bit is always set on the stored flags: for
        // example changedFlags 6 becomes 6 | 1 = 7 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DashboardHomeKt.DashboardStateGate(fragment, (Map) actions, state, composer, flags);
        return Unit.INSTANCE;
    }

}
