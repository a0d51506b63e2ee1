/*
 * Creates a new CollOfferAcceptFragmentInjector for each create call, and every one of them shares
 * the single TriangleAppComponent held here.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept.CollOfferAcceptFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link CollOfferAcceptFragmentInjector} for a {@link CollOfferAcceptFragment}.
 */
@Instrumented
public final class CollOfferAcceptFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public CollOfferAcceptFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The cast serves as a type check only: a non-matching object throws ClassCastException,
        // while null passes and still yields an injector.
        final CollOfferAcceptFragment collOfferAcceptFragment = (CollOfferAcceptFragment) object;
        return new CollOfferAcceptFragmentInjector(this.component);
    }
}
