/*
 * Dagger factory that wraps a reducer from OfferDetailReducerFactory in an
 * ActivateOffersReducerHolder. The cast holds because that factory's get returns a new
 * ActivateOffersReducer, so no two holders share one reducer.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OfferDetailStateFactory implements dagger.internal.Factory {
  public final OfferDetailReducerFactory reducerFactory;

  public OfferDetailStateFactory(OfferDetailReducerFactory reducerFactory) {
    this.reducerFactory = reducerFactory;
  }

  @Override
  public final Object get() {
    ActivateOffersReducer reducer = (ActivateOffersReducer) reducerFactory.get();
    return new ActivateOffersReducerHolder(reducer);
  }
}
