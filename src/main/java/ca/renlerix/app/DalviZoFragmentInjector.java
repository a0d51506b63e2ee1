package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;
import app.dalvizo.DalviZoViewModel;
import app.dalvizo.DalviZoViewModelFactory;
import di.providers.DalviZoRepositoryHolderFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills DalviZoFragment's fields; its view-model factory is built once here and shared by every
 * a() call.
 */
@Instrumented
public final class DalviZoFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final DalviZoViewModelFactory membersInjector;

    public DalviZoFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built from documentProvider and needed before the factory on the next line, which
        // takes it as an argument.
        DalviZoRepositoryHolderFactory dalviZoDependenciesProvider = new DalviZoRepositoryHolderFactory(component.documentProvider);
        membersInjector = new DalviZoViewModelFactory(component.interceptorProvider, component.configProvider, dalviZoDependenciesProvider, component.clockProvider, component.accountRepositoryProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance type throws ClassCastException before a field is set.
        DalviZoFragment typedInstance = (DalviZoFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // The immutable single-entry map serves DalviZoViewModel only.
        Map map = Collections.singletonMap(DalviZoViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
