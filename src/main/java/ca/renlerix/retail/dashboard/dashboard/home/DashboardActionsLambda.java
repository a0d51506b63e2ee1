/*
 * Function2 that recomposes the select banner: invoke casts its first argument to the Composer and
 * calls HomeComposablesKt.showSelectBanner with the stored action map.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;
import kotlin.Unit;

import java.util.Map;

public final class DashboardActionsLambda implements kotlin.jvm.functions.Function2 {
    public final Map actions;

    public DashboardActionsLambda(Map actions, int changed) {
        this.actions = actions;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags start from the constant 1, so neither the constructor's changed value nor the
        // incoming one reaches the banner.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeComposablesKt.showSelectBanner(this.actions, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
