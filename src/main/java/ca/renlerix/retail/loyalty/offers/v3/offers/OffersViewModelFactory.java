/*
 * Dagger factory that assembles an OffersViewModel from five sources: network live data, a
 * dispatcher, a reducer, the offers state use case and an analytics event bus. Every get fetches
 * all five again. Because the use case comes from OffersUseCaseFactory, each view model also gets
 * its own new use case.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersMainReducer;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersReducerFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OffersViewModelFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<NetworkLiveData> dataProvider;

  public final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  public final OffersReducerFactory reducerProvider;

  public final OffersUseCaseFactory useCaseFactory;

  public final javax.inject.Provider<AnalyticsEventBus> filterProvider;

  public OffersViewModelFactory(javax.inject.Provider dataProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, OffersReducerFactory reducerProvider,
      OffersUseCaseFactory useCaseFactory,
      javax.inject.Provider filterProvider) {
    this.dataProvider = dataProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.useCaseFactory = useCaseFactory;
    this.filterProvider = filterProvider;
  }

  @Override
  public final Object get() {
    NetworkLiveData data = dataProvider.get();
    kotlinx.coroutines.CoroutineDispatcher dispatcher = dispatcherProvider.get();
    // The casts rely on OffersReducerFactory returning an OffersMainReducer and on
    // OffersUseCaseFactory returning a GetOffersStateUseCase, which is what its get builds.
    OffersMainReducer reducer = (OffersMainReducer) reducerProvider.get();
    GetOffersStateUseCase useCase = (GetOffersStateUseCase) useCaseFactory.get();
    AnalyticsEventBus filter = filterProvider.get();
    return new OffersViewModel(data, dispatcher, reducer, useCase, filter);
  }
}
