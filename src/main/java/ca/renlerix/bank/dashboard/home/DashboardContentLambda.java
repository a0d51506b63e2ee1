/*
 * Wraps the dashboard error banner as a two-argument composable callback that renders
 * DashboardHomeKt.ErrorBannerContent with the stored view model and action map.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class DashboardContentLambda implements TwoArgFunction {
    public final BankDashBoardViewModel viewModel;
    public final Object actions;

    /**
     * The leading int argument is accepted but not kept.
     */
    public DashboardContentLambda(int i, BankDashBoardViewModel bankDashBoardViewModel, Map map) {
        this.viewModel = bankDashBoardViewModel;
        this.actions = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed value is not passed through; a flag value derived from 1 is sent
        // instead.
        DashboardHomeKt.ErrorBannerContent(this.viewModel, (Map) this.actions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
