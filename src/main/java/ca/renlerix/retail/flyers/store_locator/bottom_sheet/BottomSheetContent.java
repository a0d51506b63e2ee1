/*
 * Adapts the store locator sheet to a two-argument composable callback. The constructor captures
 * the current store, the selected store, the item list and three callbacks. invoke hands them to
 * StoreLocatorBottomSheetKt.StoreLocatorSheet with the supplied Composer and returns Unit.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.hours.StoreDetails;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import java.util.List;

import kotlin.Unit;

public final class BottomSheetContent implements TwoArgFunction {
    public final StoreDetails store;
    public final StoreDetails selectedStore;
    public final List items;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final Function1 onRetry;

    public BottomSheetContent(StoreDetails store, StoreDetails storeDetail, List items, Function1 onDismiss,
                              Function1 onSelect, Function1 onRetry, int changed) {
        this.store = store;
        selectedStore = storeDetail;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // The first argument must be a Composer, or the cast throws ClassCastException. The second
        // must be a non-null Integer, or the next line throws.
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The caller's flags are only cast; the changed value passed on comes from RecomposeScopeImplKt.updateChangedFlags(1)
        // instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go through in the order they were captured, so every invocation draws the
        // sheet with the same store, selection, items and callbacks.
        StoreLocatorBottomSheetKt.StoreLocatorSheet(this.store,
        selectedStore,
        this.items,
        onDismiss,
        onSelect,
        onRetry,
        composer,
        changed);
        return Unit.INSTANCE;
    }
}
