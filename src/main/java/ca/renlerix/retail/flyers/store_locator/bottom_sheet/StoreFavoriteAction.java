/*
 * Binds one store to a one-argument favorite callback so it fits a no-argument action slot.
 * Invoking it calls onFavorite with that store and returns Unit.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import kotlin.jvm.functions.Function0;

import app.hours.StoreDetails;

import functions.OneArgFunction;

import kotlin.Unit;

public final class StoreFavoriteAction implements Function0 {
    public final OneArgFunction onFavorite;
    public final StoreDetails store;

    public StoreFavoriteAction(OneArgFunction onFavorite, StoreDetails store) {
        this.onFavorite = onFavorite;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        onFavorite.invoke(store);
        return Unit.INSTANCE;
    }
}
