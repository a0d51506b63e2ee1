/*
 * Binds one store to a one-argument click callback so it can be used where a no-argument action is
 * expected. Invoking it calls onClick with that store and returns Unit.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet;

import kotlin.jvm.functions.Function0;

import app.hours.StoreDetails;

import functions.OneArgFunction;

import kotlin.Unit;

public final class StoreClickAction implements Function0 {
    public final OneArgFunction onClick;
    public final StoreDetails store;

    public StoreClickAction(OneArgFunction onClick, StoreDetails store) {
        this.onClick = onClick;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(store);
        return Unit.INSTANCE;
    }
}
