/*
 * A Dagger factory that builds an OnboardingViewModel from two providers and a use-case factory,
 * all kept from construction.
 */
package ca.renlerix.retail.onboarding;


import dagger.internal.Factory;
import javax.inject.Provider;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OnboardingViewModelFactory implements Factory {
    public final Provider<AnalyticsEventBus> cacheProvider;

  public final ComplexUseCaseFactory flyersUseCaseProvider;

  public final Provider<NetworkLiveData> userRepoProvider;

  public OnboardingViewModelFactory(Provider userRepoProvider,
      Provider cacheProvider, ComplexUseCaseFactory flyersUseCaseProvider) {
    this.userRepoProvider = userRepoProvider;
    this.cacheProvider = cacheProvider;
    this.flyersUseCaseProvider = flyersUseCaseProvider;
  }

  @Override
    public final Object get() {
        // Each get() asks every source again and builds a new view model; the use-case result is
        // cast to GetStoreUseCase, so any other type throws ClassCastException.
        return new OnboardingViewModel(userRepoProvider.get(), cacheProvider.get(), (GetStoreUseCase) flyersUseCaseProvider.get());
  }
}
