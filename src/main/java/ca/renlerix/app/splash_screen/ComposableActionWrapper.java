package ca.renlerix.app.splash_screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composes the splash screen again with the given completion action.
 */
public final class ComposableActionWrapper implements TwoArgFunction {

    public final Function0 action;

    public ComposableActionWrapper(int flags, Function0 action) {
        this.action = action;
    }

    /**
     * The constructor's flags are not kept, so every recomposition passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SplashScreenKt.SplashScreen(action, composer, changed);
        return Unit.INSTANCE;
    }
}
