/*
 * Injects an OnboardingFragment. The constructor builds a single-dependency use-case factory and a
 * rewards provider, feeds them into a ComplexUseCaseFactory, and passes that with the connectivity
 * and config providers into one OnboardingViewModelFactory. Each inject() call sets the fragment's
 * view-model factory, injectors, analytics and settings fields from the component, reusing that
 * factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.mapping.RewardsProvider;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import ca.renlerix.retail.onboarding.OnboardingFragment;
import ca.renlerix.retail.onboarding.OnboardingViewModel;
import ca.renlerix.retail.onboarding.OnboardingViewModelFactory;
import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class OnboardingInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    /**
     * Built once per injector instance and reused by every inject() call on it.
     */
    public final OnboardingViewModelFactory onboardingInjector;

    public OnboardingInjector(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;

        // The raw Provider cast skips compile-time checks on the type parameter of
        // locationRepository.
        SingleDependencyUseCaseFactory singleDependencyUseCaseFactory = new SingleDependencyUseCaseFactory((Provider) component.locationRepository);
        RewardsProvider rewardsProvider = new RewardsProvider(component.sessionCookiesProvider);
        // Must follow the two lines above, since it takes both of their objects along with the
        // store, config and clock providers.
        ComplexUseCaseFactory complexUseCaseFactory = new ComplexUseCaseFactory(singleDependencyUseCaseFactory, component.storeRepository, rewardsProvider, component.configProvider, component.clockProvider);

       // complexUseCaseFactory reaches the view model only through this factory.
       onboardingInjector = new OnboardingViewModelFactory(component.connectivityProvider, component.configProvider, complexUseCaseFactory);
    }

    @Override
    public final void inject(Object object) {
        OnboardingFragment fragment = (OnboardingFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // OnboardingViewModel.class is the only key in the map.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(OnboardingViewModel.class, onboardingInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // Read anew from clockProvider.get() on each injection.
        fragment.cttUserSettings = component.clockProvider.get();

    }
}
