/*
 * Injects a BenefitsFragment2. The constructor wires one TriangleSelectViewModelFactory from the
 * interceptor, account repository and config providers, plus a DalviZoRepositoryHolderFactory made
 * from documentProvider. inject places that one factory, keyed by TalraTroViewModel, into a new
 * InjectorFactory. The same view model factory serves every fragment this injector fills, while
 * androidInjector, childFragmentInjector and analyticsEventBus are fetched anew on each call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import di.providers.DalviZoRepositoryHolderFactory;
import triangle.select.viewmodel.TalraTroViewModel;
import select.TriangleSelectViewModelFactory;
import talratro.benefits.BenefitsFragment2;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BenefitsFragment2Injector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final TriangleSelectViewModelFactory membersInjector;

    public BenefitsFragment2Injector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // Wraps documentProvider, so the view model factory receives it through this holder
        // factory rather than directly.
        DalviZoRepositoryHolderFactory holderFactory =
                new DalviZoRepositoryHolderFactory(appComponent.documentProvider);
        membersInjector = new TriangleSelectViewModelFactory(appComponent.interceptorProvider, holderFactory,
                appComponent.accountRepositoryProvider, appComponent.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        BenefitsFragment2 fragment = (BenefitsFragment2) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // Only TalraTroViewModel is mapped. A singleton map cannot take further entries, so
        // adding a view model means building a different map.
        Map viewModelProviders = Collections.singletonMap(TalraTroViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
