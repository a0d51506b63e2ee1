/*
 * Injects OffersDetailFragment. The constructor builds one OffersRepository from two tax-form
 * fields and userPreferencesProvider, then a lambda provider that makes a new
 * OffersDetailViewModel each time it is asked. Inject maps that provider under
 * OffersDetailViewModel and sets the injector maps, the event bus and the analytics tracker.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;
import offers.OffersRepository;
import viewmodels.OffersDetailViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an OffersDetailFragment: its view model reads the same offers services as the partner
 * page's offers widget.
 */
@Instrumented
public final class OffersDetailFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final Provider<OffersDetailViewModel> viewModelProvider;

    public OffersDetailFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // The repository is built once and captured by the lambda, so every view model reads
        // offersRepository.get() from the same object.
        OffersRepository offersRepository = new OffersRepository(appComponent.taxFormProvider,
                appComponent.taxFormRepository, appComponent.userPreferencesProvider);
        viewModelProvider = () -> new OffersDetailViewModel(appComponent.interceptorProvider.get(),
                appComponent.configProvider.get(), offersRepository.get());
    }

    @Override
    public final void inject(Object instance) {
        OffersDetailFragment fragment = (OffersDetailFragment) instance;
        fragment.androidInjector = appComponent.createInjectorMap();
        Map viewModelProviders = Collections.singletonMap(OffersDetailViewModel.class, viewModelProvider);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
        // analyticsTracker and analyticsEventBus both come from configProvider.get(), called
        // separately for each field.
        fragment.analyticsTracker = appComponent.configProvider.get();
    }
}
