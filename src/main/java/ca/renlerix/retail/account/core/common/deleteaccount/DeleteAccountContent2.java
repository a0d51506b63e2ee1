/*
 * A composable content lambda for a ComposeView. Unless Compose may skip it, it finds the
 * NavController from the view and renders the delete-account screen through the fragment's
 * renderContent.
 */
package ca.renlerix.retail.account.core.common.deleteaccount;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import functions.TwoArgFunction;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class DeleteAccountContent2 implements TwoArgFunction {
    public final CoreDeleteAccountFragment viewModel;

    public final ComposeView composeView;

    public DeleteAccountContent2(CoreDeleteAccountFragment params, ComposeView composeView) {
        this.viewModel = params;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // reports skipping. For example, $changed 6 (binary 110) gives 6 & 3 = 2.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // findNavController searches the ComposeView and its ancestors, and throws
            // IllegalStateException if none of them has a NavController set.
            NavController navigator = Navigation.findNavController(this.composeView);
            this.viewModel.renderContent(navigator, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
