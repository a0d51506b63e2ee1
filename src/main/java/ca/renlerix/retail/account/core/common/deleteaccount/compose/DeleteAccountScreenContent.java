/*
 * Composable content lambda that redraws DeleteAccountScreen with the captured view model and
 * answers map each time recomposition calls it with a Composer.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountViewModel;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class DeleteAccountScreenContent implements TwoArgFunction {
    public final DeleteAccountViewModel viewModel;
    public final Object answers;

    public DeleteAccountScreenContent(DeleteAccountViewModel viewModel, Map answers, int changed) {
        this.viewModel = viewModel;
        this.answers = answers;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer $composer = (Composer) obj;
        // The second invoke argument and the constructor's changed value are never read; the mask
        // passed on is always computed from the constant 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DeleteAccountScreenKt.DeleteAccountScreen(this.viewModel, (Map) answers, $composer, $changed);
        return Unit.INSTANCE;
    }
}
