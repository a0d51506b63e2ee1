/*
 * Composable wrapper that draws StoreMap for a view model, with an enabled flag and two actions,
 * all captured at construction. It can be handed to code that expects a two-argument composable
 * lambda.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StoreLocatorBarContent implements TwoArgFunction {

    /**
     * Passed to StoreMap as its first argument, ahead of enabled and the two actions.
     */
    public final StoreLocatorViewModel viewModel;
    public final boolean enabled;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /**
     * The changed argument is accepted but never stored. StoreMap's flags come from the constant
     * in invoke.
     */
    public StoreLocatorBarContent(StoreLocatorViewModel storeLocatorViewModel, boolean enabled, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.viewModel = storeLocatorViewModel;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        // The flags are ignored, and StoreMap always gets RecomposeScopeImplKt.updateChangedFlags(3457). enabled, primaryAction and
        // secondaryAction pass through in constructor order, so swapping the two actions swaps
        // their roles.
        StoreMapKt.StoreMap(this.viewModel, this.enabled, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(3457));
        return unit;
    }
}
