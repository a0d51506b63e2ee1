package ca.renlerix.app;

import di.providers.DalviZoRepositoryHolderFactory;
import triangle.select.viewmodel.TalraTroViewModel;
import select.TriangleSelectViewModelFactory;
import talratro.benefits.BenefitsFragment2;
import viewmodel.HighInjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects a BenefitsFragment2. The holder factory and the view-model factory are built once per
 * injector, and every call to a shares them.
 */
@Instrumented
public final class BenefitsFragment2Injector implements hk.a_2 {
    public final AppComponent appComponent;
    public final TriangleSelectViewModelFactory membersInjector;

    public BenefitsFragment2Injector(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The holder factory is built first because the view-model factory takes it as its second
        // argument.
        DalviZoRepositoryHolderFactory holderFactory =
                new DalviZoRepositoryHolderFactory(appComponent.documentProvider);
        membersInjector = new TriangleSelectViewModelFactory(appComponent.interceptorProvider, holderFactory,
                appComponent.accountRepositoryProvider, appComponent.configProvider);
    }

    @Override
    public final void a(Object instance) {
        BenefitsFragment2 fragment = (BenefitsFragment2) instance;
        AppComponent appComponent = this.appComponent;
        fragment.fragmentInjector = appComponent.createInjectorMap();
        // Only TalraTroViewModel is mapped. A singleton map cannot take further entries, so
        // adding a view model means building a different map.
        Map viewModelProviders = Collections.singletonMap(TalraTroViewModel.class, membersInjector);
        fragment.viewModelFactory = new HighInjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
