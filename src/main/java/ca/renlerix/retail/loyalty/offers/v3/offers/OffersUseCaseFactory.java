package ca.renlerix.retail.loyalty.offers.v3.offers;

import dispatchers.DispatcherProvider;

import data.store.factory.CartRepositoryFactory;
import data.store.factory.ProductRepositoryFactory;
import data.store.factory.ValleNexMapper;
import data.store.factory.WeeklyOffersMapper;

import filters.OfferFilterMapper;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OffersUseCaseFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<kotlinx.coroutines.D_2> dispatcherProvider;

  public final ProductRepositoryFactory repositoryProvider;

  public final CartRepositoryFactory mapperProvider;

  public OffersUseCaseFactory(DispatcherProvider dispatcherProvider,
      ProductRepositoryFactory repositoryProvider,
      CartRepositoryFactory mapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final Object get() {
    kotlinx.coroutines.D_2 dispatcher = dispatcherProvider.get();
    // Both factory results are cast, so a factory returning another type fails here.
    ValleNexMapper repository = (ValleNexMapper) repositoryProvider.get();
    WeeklyOffersMapper mapper = (WeeklyOffersMapper) mapperProvider.get();
    // The filter mapper is created directly rather than injected, so each use case gets its own.
    OfferFilterMapper filterMapper = new OfferFilterMapper();
    return new OffersUseCase(dispatcher, repository, mapper, filterMapper);
  }
}
