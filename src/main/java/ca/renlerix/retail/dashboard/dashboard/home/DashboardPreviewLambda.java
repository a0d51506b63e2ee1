/*
 * Stateless Function2 that draws the status-bar spacer: invoke casts its first argument to the
 * Composer and calls HomeComposablesKt.showStatusBarSpacer with flags rebuilt from the constant 1,
 * ignoring the incoming changed value.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;
import kotlin.Unit;

public final class DashboardPreviewLambda implements kotlin.jvm.functions.Function2 {
    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        HomeComposablesKt.showStatusBarSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
