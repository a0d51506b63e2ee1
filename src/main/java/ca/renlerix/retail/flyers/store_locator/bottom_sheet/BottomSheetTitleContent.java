/*
 * Captures a SnackbarHostState and a message string so that, when invoked as a two-argument
 * composable, it renders StoreSelectionScaffoldKtKt.AddGenericErrorSnackBar with them and returns
 * Unit.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class BottomSheetTitleContent implements TwoArgFunction {
    public final SnackbarHostState colors;
    public final String title;

    public BottomSheetTitleContent(SnackbarHostState colors, String str, int changed) {
        this.colors = colors;
        title = str;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // A null or non-Integer second argument throws before the snackbar call runs.
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The caller's flags are only cast; RecomposeScopeImplKt.updateChangedFlags(7) supplies the changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        StoreSelectionScaffoldKtKt.AddGenericErrorSnackBar(this.colors, title, composer, changed);
        return Unit.INSTANCE;
    }
}
