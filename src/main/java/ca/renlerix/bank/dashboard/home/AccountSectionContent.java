/*
 * Captures a view model, an actions map and an AppPreferences tracker. When invoked with a
 * Composer, it renders DashboardHomeKt.OutageBannerContent with them and fixed changed flags, then
 * returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.prefs.AppPreferences;

public final class AccountSectionContent implements TwoArgFunction {

    public final BankDashBoardViewModel viewModel;

    public final Object actions;

    /**
     * The tracker is passed through unchanged to OutageBannerContent.
     */
    public final AppPreferences tracker;


    public AccountSectionContent(BankDashBoardViewModel viewModel, Map actions, AppPreferences tracker, int changedFlags) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        ((Integer) intRaw).intValue();

        // Flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1); the constructor's changedFlags and the int
        // argument leave them unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The actions field is typed Object, so it is cast back to Map; the constructor only ever
        // stores a Map there.
        DashboardHomeKt.OutageBannerContent(this.viewModel, (Map) this.actions, tracker, composer2, updatedChangedFlags);

        return Unit.INSTANCE;
    }
}
