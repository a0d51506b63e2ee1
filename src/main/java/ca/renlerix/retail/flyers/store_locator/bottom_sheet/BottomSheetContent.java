package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.hours.StoreDetails;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import java.util.List;

import kotlin.Unit;

/**
 * Composable content lambda that renders StoreLocatorSheet with the store, selected store, item
 * list and the three callbacks captured at construction.
 */
public final class BottomSheetContent implements TwoArgFunction {
    public final StoreDetails store;
    public final StoreDetails selectedStore;
    public final List items;
    public final OneArgFunction onDismiss;
    public final OneArgFunction onSelect;
    public final OneArgFunction onRetry;

    public BottomSheetContent(StoreDetails store, StoreDetails storeDetail, List items, OneArgFunction onDismiss,
                              OneArgFunction onSelect, OneArgFunction onRetry, int changed) {
        this.store = store;
        selectedStore = storeDetail;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The caller's flags are only cast; the changed value passed on comes from RecomposeScopeImplKt.updateChangedFlags(1)
        // instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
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
