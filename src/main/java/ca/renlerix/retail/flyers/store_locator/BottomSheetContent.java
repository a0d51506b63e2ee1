/*
 * Draws the store-selection scaffold for a fragment. It gives the scaffold the fragment's view
 * model and a composable lambda that renders the store locator screen through
 * StoreLocatorScreenContent.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.flyers.store_locator.bottom_sheet.StoreSelectionScaffoldKtKt;

import functions.TwoArgFunction;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class BottomSheetContent implements TwoArgFunction {

    public final StoreLocatorFragment fragment;

    public BottomSheetContent(StoreLocatorFragment storeLocatorFragment) {

        this.fragment = storeLocatorFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {

        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            StoreLocatorFragment storeLocatorFragment = this.fragment;
            // composableLambda stores the lambda under a fixed key in the composer, so
            // recompositions reuse one instance rather than creating a new one each time.
            StoreSelectionScaffoldKtKt.StoreSelectionScaffold(storeLocatorFragment.getViewModel(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 541219049, true, new StoreLocatorScreenContent(storeLocatorFragment)), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
