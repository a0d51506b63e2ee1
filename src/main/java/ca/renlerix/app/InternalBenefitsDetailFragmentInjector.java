/*
 * Injects an InternalBenefitsDetailFragment. The constructor builds an OffersRepository from the
 * tax form provider, tax form repository and user preferences provider. It passes that repository
 * with four more component providers into one LoyaltyRefreshViewModelFactory, which every inject
 * call reuses. inject maps LoyaltyRefreshViewModel to that factory and fills the fragment's
 * androidInjector, viewModelFactory, analyticsEventBus and childFragmentInjector fields.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.internal_benefits.InternalBenefitsDetailFragment;
import app.benefits.ui.LoyaltyRefreshViewModel;
import loyalty.LoyaltyRefreshViewModelFactory;
import offers.OffersRepository;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class InternalBenefitsDetailFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final LoyaltyRefreshViewModelFactory membersInjector;

    public InternalBenefitsDetailFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // Created once per injector, so all fragments filled by this injector share this
        // repository through the view model factory.
        OffersRepository offersRepository = new OffersRepository(appComponent.taxFormProvider,
                appComponent.taxFormRepository, appComponent.userPreferencesProvider);
        membersInjector = new LoyaltyRefreshViewModelFactory(appComponent.interceptorProvider,
                appComponent.accountRepositoryProvider, appComponent.configProvider,
                appComponent.applicationContextProvider, offersRepository);
    }

    @Override
    public final void inject(Object instance) {
        InternalBenefitsDetailFragment fragment = (InternalBenefitsDetailFragment) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // InjectorFactory receives only this one mapping.
        Map viewModelProviders = Collections.singletonMap(LoyaltyRefreshViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
        // Both values are resolved but not stored on the fragment.
        appComponent.clockProvider.get();
        appComponent.userPreferencesProvider.get();
    }
}
