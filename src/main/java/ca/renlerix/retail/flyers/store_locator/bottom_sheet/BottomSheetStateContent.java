/*
 * Pairs a store locator view model with a composable lambda so the two can be invoked later as a
 * two-argument composable. invoke forwards both to
 * StoreSelectionScaffoldKtKt.StoreSelectionScaffold with the supplied Composer and returns Unit.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.flyers.store_locator.StoreLocatorViewModel;

import functions.TwoArgFunction;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

public final class BottomSheetStateContent implements TwoArgFunction {
    public final StoreLocatorViewModel state;
    public final ComposableLambda modifier;

    public BottomSheetStateContent(StoreLocatorViewModel state, ComposableLambda compose, int changed) {
        this.state = state;
        modifier = compose;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The caller's flags are only cast; RecomposeScopeImplKt.updateChangedFlags(49) supplies the changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // The field named modifier holds the ComposableLambda passed to the constructor. It is
        // cast to Function2 here because that is the form handed to the scaffold.
        StoreSelectionScaffoldKtKt.StoreSelectionScaffold(this.state, (kotlin.jvm.functions.Function2) modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
