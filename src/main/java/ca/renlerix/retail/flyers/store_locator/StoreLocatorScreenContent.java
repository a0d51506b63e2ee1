/*
 * Draws StoreLocatorScreen for a fragment, building its navigate-up and location-permission
 * listeners during composition. Both listeners are cached in the composer so they survive
 * recomposition. BottomSheetContent wraps this class with composableLambda.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class StoreLocatorScreenContent implements TwoArgFunction {

    public final StoreLocatorFragment fragment;

    public StoreLocatorScreenContent(StoreLocatorFragment storeLocatorFragment) {

        this.fragment = storeLocatorFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {

        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        // Skips only when (flags & 3) == 2 and the composer is skipping, and otherwise draws the
        // screen.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            StoreLocatorFragment storeLocatorFragment = this.fragment;
            StoreLocatorViewModel viewModel = storeLocatorFragment.getViewModel();
            // changed is true when the fragment differs from the one recorded at this slot last
            // time. In that case, or on first composition when the slot is empty, the listener is
            // rebuilt.
            boolean navigateChanged = composer.changed(storeLocatorFragment);
            Object navigateRemembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (navigateChanged || navigateRemembered == empty) {
                navigateRemembered = new NavigateUpListener(storeLocatorFragment);
                composer.updateRememberedValue(navigateRemembered);
            }
            Function1 navigateUpListener = (Function1) navigateRemembered;
            // This check reads its own slot, so the two changed and rememberedValue pairs must
            // stay in this order. Reordering or removing one shifts the slots and mixes up the
            // cached listeners.
            boolean permissionChanged = composer.changed(storeLocatorFragment);
            Object permissionRemembered = composer.rememberedValue();
            if (permissionChanged || permissionRemembered == empty) {
                permissionRemembered = new LocationPermissionListener(storeLocatorFragment);
                composer.updateRememberedValue(permissionRemembered);
            }
            // Passes 0 here, where StoreLocatorContent2 passes RecomposeScopeImplKt.updateChangedFlags(1).
            StoreLocatorScreenKt.StoreLocatorScreen(viewModel, navigateUpListener, (Function1) permissionRemembered, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
