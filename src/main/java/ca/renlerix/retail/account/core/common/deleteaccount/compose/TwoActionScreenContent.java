/*
 * Composable content lambda that redraws DeleteAccountFirstScreen with two captured click actions
 * each time recomposition invokes it with a Composer.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TwoActionScreenContent implements TwoArgFunction {
    public final Function0 firstAction;
    public final Function0 secondAction;


    /**
     * The changed argument is accepted but not kept.
     */
    public TwoActionScreenContent(Function0 firstAction, Function0 secondAction, int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer $composer = (Composer) obj;
        // The second invoke argument is not read; the mask is always derived from the constant 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 firstAction = this.firstAction;
        Function0 secondAction = this.secondAction;
        DeleteAccountFirstScreenKt.DeleteAccountFirstScreen(firstAction, secondAction, $composer, $changed);
        return Unit.INSTANCE;
    }
}
