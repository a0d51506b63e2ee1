/*
 * Adapts a Kotlin one-argument function to feed store values into a StoreRepository.
 */
package app.store;

import app.hours.DefaultStore;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1<Object, Object> {

    public final StoreRepository owner;


    public EventForwarder(final StoreRepository owner) { this.owner = owner; }

    // Passes the received store on to the repository's store holder
    @Override
    public final Object invoke(final Object o) {
        // The cast throws ClassCastException if anything other than a DefaultStore is passed in.
        DefaultStore store = (DefaultStore) o;
        owner.getStoreMediator().setValue(store);
        return Unit.INSTANCE;
    }
}
