/*
 * Composable wrapper that draws StoreLocatorScreen with a view model and two listeners captured at
 * construction. StoreLocatorScreenContent instead builds its listeners from a fragment during
 * composition.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class StoreLocatorContent2 implements TwoArgFunction {

    public final StoreLocatorViewModel viewModel;
    /**
     * Passed as StoreLocatorScreen's second argument.
     */
    public final Function1 navigateUpListener;
    /**
     * Passed as StoreLocatorScreen's third argument.
     */
    public final Function1 locationPermissionListener;

    /**
     * The changed argument is accepted but not kept. Only the three references are stored, in the
     * order StoreLocatorScreen takes them.
     */
    public StoreLocatorContent2(StoreLocatorViewModel storeLocatorViewModel, Function1 navigateUpListener, Function1 locationPermissionListener, int changed) {

        this.viewModel = storeLocatorViewModel;
        this.navigateUpListener = navigateUpListener;
        this.locationPermissionListener = locationPermissionListener;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {

        ((Integer) flags).intValue();
        // The incoming flags are read but ignored. StoreLocatorScreen always receives RecomposeScopeImplKt.updateChangedFlags(1),
        // and the three captured values go in the same order.
        StoreLocatorScreenKt.StoreLocatorScreen(this.viewModel, this.navigateUpListener, this.locationPermissionListener, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
