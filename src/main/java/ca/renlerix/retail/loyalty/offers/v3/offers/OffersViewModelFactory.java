package ca.renlerix.retail.loyalty.offers.v3.offers;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

import dispatchers.DispatcherProvider;

import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersMainReducer;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersReducerFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OffersViewModelFactory implements jk.b_2 {
  public final jk.e_2<NetworkLiveData> dataProvider;

  public final jk.e_2<kotlinx.coroutines.D_2> dispatcherProvider;

  public final OffersReducerFactory reducerProvider;

  public final OffersUseCaseFactory useCaseFactory;

  public final jk.e_2<AnalyticsEventBus> filterProvider;

  public OffersViewModelFactory(jk.e_2 dataProvider,
      DispatcherProvider dispatcherProvider, OffersReducerFactory reducerProvider,
      OffersUseCaseFactory useCaseFactory,
      jk.e_2 filterProvider) {
    this.dataProvider = dataProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.useCaseFactory = useCaseFactory;
    this.filterProvider = filterProvider;
  }

  @Override
  public final Object get() {
    // Values are fetched in the same order the view model constructor takes them.
    NetworkLiveData data = dataProvider.get();
    kotlinx.coroutines.D_2 dispatcher = dispatcherProvider.get();
    // The reducer and use case factories must return these exact types, or the casts throw.
    OffersMainReducer reducer = (OffersMainReducer) reducerProvider.get();
    OffersUseCase useCase = (OffersUseCase) useCaseFactory.get();
    AnalyticsEventBus filter = filterProvider.get();
    return new OffersViewModel(data, dispatcher, reducer, useCase, filter);
  }
}
