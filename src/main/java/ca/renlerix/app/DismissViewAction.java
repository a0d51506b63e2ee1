/*
 * Kotlin no-argument callback that, when invoked, navigates the held NavController along
 * action_dialogview_to_internal and returns Unit, as Function0 requires.
 */
package ca.renlerix.app;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

public final class DismissViewAction implements Function0 {

    public final NavController view;

    public DismissViewAction(NavController view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        view.navigate(ca.renlerix.retail.common.R.id.action_dialogview_to_internal);
        return kotlin.Unit.INSTANCE;
    }
}
