/*
 * Binds one store to a one-argument details callback so it fits a no-argument action slot.
 * Invoking it calls onDetails with that store and returns Unit.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import kotlin.jvm.functions.Function0;

import app.hours.StoreDetails;

import functions.OneArgFunction;

import kotlin.Unit;

public final class StoreDetailsAction implements Function0 {
    public final OneArgFunction onDetails;
    public final StoreDetails store;

    public StoreDetailsAction(OneArgFunction onDetails, StoreDetails store) {
        this.onDetails = onDetails;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        onDetails.invoke(store);
        return Unit.INSTANCE;
    }
}
