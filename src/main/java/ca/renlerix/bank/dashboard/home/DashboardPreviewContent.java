package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Composes the spaced banner placeholder again.
 */
public final class DashboardPreviewContent implements TwoArgFunction {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming value is ignored. The placeholder always gets RecomposeScopeImplKt.updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        DashboardHomeKt.SpacedBannerPlaceholder(composer, flags);
        return Unit.INSTANCE;
    }

}
