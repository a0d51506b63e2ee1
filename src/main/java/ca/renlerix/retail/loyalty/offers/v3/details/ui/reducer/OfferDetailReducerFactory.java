/*
 * Dagger factory that builds a new ActivateOffersReducer on every get. It asks the stored provider
 * for the OffersApi each time, so reducers share only what that provider chooses to share.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer;


import app.offers.api.OffersApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OfferDetailReducerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<OffersApi> repositoryProvider;

  public OfferDetailReducerFactory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = (javax.inject.Provider<OffersApi>) repositoryProvider;
  }

  @Override
  public final Object get() {
    OffersApi repository = repositoryProvider.get();
    return new ActivateOffersReducer(repository);
  }
}
