package app.store;

import app.hours.DefaultStore;

import kotlin.Unit;

import functions.k_2;

public final class EventForwarder implements k_2 {

    public final StoreRepository owner;


    public EventForwarder(final StoreRepository owner) { this.owner = owner; }

    // Passes the received store on to the repository's store holder
    @Override
    public final Object invoke(final Object o) {
        // A non-DefaultStore argument throws ClassCastException, while null passes the cast.
        DefaultStore store = (DefaultStore) o;
        owner.storeMediator.l(store);
        return Unit.INSTANCE;
    }
}
