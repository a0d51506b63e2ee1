/*
 * Restart lambda for the outage banner: it casts its first argument to the Composer, reads and
 * discards the second, and calls OutageBanner with changed flags rebuilt from 1.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeComposableLambda2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        DashboardHomeKt.OutageBanner(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;

    }

    public HomeComposableLambda2() {
    }
}
