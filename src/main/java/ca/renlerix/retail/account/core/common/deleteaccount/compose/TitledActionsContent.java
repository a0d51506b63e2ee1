/*
 * Composable content lambda that redraws DeleteAccountSecondScreen from a captured title and two
 * click actions whenever recomposition invokes it with a Composer.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TitledActionsContent implements TwoArgFunction {
    public final String title;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /**
     * The changed argument is not stored; flag handling happens in invoke instead.
     */
    public TitledActionsContent(String title, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.title = title;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer $composer = (Composer) obj;
        // Ignores the incoming flags; the mask passed on is always computed from the constant 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 secondaryAction = this.secondaryAction;
        DeleteAccountSecondScreenKt.DeleteAccountSecondScreen(this.title, this.primaryAction, secondaryAction, $composer, $changed);
        return Unit.INSTANCE;
    }
}
