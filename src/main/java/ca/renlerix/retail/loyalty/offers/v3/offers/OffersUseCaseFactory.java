/*
 * Dagger factory that builds a GetOffersStateUseCase from a dispatcher, two values from repository
 * factories and a new visibility use case. Each get asks every source again, so each result holds
 * whatever those sources return at that moment.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import data.store.factory.CartRepositoryFactory;
import data.store.factory.ProductRepositoryFactory;
import data.store.factory.ValleNexMapper;
import data.store.factory.WeeklyOffersMapper;

import domain.GetActivateAllOffersVisibilityUseCase;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OffersUseCaseFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  public final ProductRepositoryFactory repositoryProvider;

  public final CartRepositoryFactory mapperProvider;

  public OffersUseCaseFactory(javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      ProductRepositoryFactory repositoryProvider,
      CartRepositoryFactory mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final Object get() {
    kotlinx.coroutines.CoroutineDispatcher dispatcher = dispatcherProvider.get();
    // The casts throw ClassCastException if the factories hand back other types.
    ValleNexMapper repository = (ValleNexMapper) repositoryProvider.get();
    WeeklyOffersMapper mapper = (WeeklyOffersMapper) mapperProvider.get();
    // The visibility use case is created directly rather than injected, so each use case gets its own.
    GetActivateAllOffersVisibilityUseCase visibility = new GetActivateAllOffersVisibilityUseCase();
    // The values go in as dispatcher, ValleNexMapper, WeeklyOffersMapper and visibility use case,
    // in that order.
    return new GetOffersStateUseCase(dispatcher, repository, mapper, visibility);
  }
}
