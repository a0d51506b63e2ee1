/*
 * Injects a SplashScreenFragment. The constructor builds a chain: locationRepository becomes a
 * SingleDependencyUseCaseFactory, and sessionCookiesProvider becomes a RewardsProvider. Both feed
 * a ComplexUseCaseFactory along with the store repository, config and clock providers. That
 * factory goes into one SplashViewModelProvider shared by all inject calls. inject sets the usual
 * injector and view model fields, then adds a deep link resolver and three more fields from the
 * component's providers.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.app.splash_screen.SplashScreenFragment;
import ca.renlerix.app.splash_screen.SplashScreenViewModel;
import ca.renlerix.app.splash_screen.SplashViewModelProvider;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import app.deeplink.DeeplinkHandler;
import app.deeplink.DeeplinkHandlers;
import app.deeplink.IntentLinkHandler;
import app.deeplink.TrackerDeeplinkHandler;
import app.mapping.RewardsProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Instrumented
public final class SplashScreenFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final SplashViewModelProvider membersInjector;

    public SplashScreenFragmentInjector(TriangleAppComponent component) {
        appComponent = component;
        // This raw cast is unchecked at compile time. At run time it throws ClassCastException if
        // locationRepository is not a javax.inject.Provider.
        SingleDependencyUseCaseFactory singleDependencyUseCaseFactory =
                new SingleDependencyUseCaseFactory((javax.inject.Provider) component.locationRepository);
        // Created once per injector; fragments reach it only through the use case factory and the
        // view model provider built below.
        RewardsProvider rewardsProvider = new RewardsProvider(component.sessionCookiesProvider);
        ComplexUseCaseFactory complexUseCaseFactory = new ComplexUseCaseFactory(singleDependencyUseCaseFactory,
                component.storeRepository, rewardsProvider, component.configProvider, component.clockProvider);
        membersInjector = new SplashViewModelProvider(component.interceptorProvider,
                component.userPreferencesProvider, component.featureFlagProvider,
                component.accountRepositoryProvider, component.clockProvider, component.contextHolder,
                complexUseCaseFactory, component.adobeAnalyticsProvider, component.applicationContextProvider,
                component.configProvider, component.crashReporterProvider);
    }

    @Override
    public final void inject(Object instance) {
        SplashScreenFragment fragment = (SplashScreenFragment) instance;
        TriangleAppComponent component = appComponent;
        fragment.androidInjector = component.createInjectorMap();
        Map viewModelProviders = Collections.singletonMap(SplashScreenViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // A fresh list of two handlers is built on every inject call, with TrackerDeeplinkHandler
        // first and IntentLinkHandler second. Arrays.asList returns a fixed-size list backed by
        // the array.
        List deeplinkHandlers = Arrays.asList(new DeeplinkHandler[]{new TrackerDeeplinkHandler(),
                new IntentLinkHandler()});
        // Dagger's check throws NullPointerException on a null value. The list built just above is
        // never null, so the check passes.
        dagger.internal.Preconditions.checkNotNullFromProvides(deeplinkHandlers);
        fragment.deepLinkResolver = new DeeplinkHandlers(deeplinkHandlers);
        // These three fields are filled from the component's providers on each inject call. For
        // example, braze takes analyticsProvider's value.
        fragment.brazeAnalytics = component.deviceInfoProvider.get();
        fragment.braze = component.analyticsProvider.get();
        fragment.medallia = component.remoteConfigProvider.get();
    }
}
