/*
 * Fills TriangleActionFragment's fields from the component. A TriangleActionViewModel_Factory is
 * built once per injector. Each inject puts it under TriangleActionViewModel in a new
 * InjectorFactory, then assigns two new dispatching injectors and the shared bus.
 */
package ca.renlerix.app;

import app.triangle.actions.TriangleActionHolderProvider;
import app.triangle.actions.TriangleActionModelProvider;
import ca.renlerix.retail.triangle_action.TriangleActionFragment;
import app.connectivity.InjectorFactory;
import dagger.android.AndroidInjector;
import java.util.Collections;
import java.util.Map;
import ui.triangleaction.TriangleActionViewModel;
import ui.triangleaction.TriangleActionViewModel_Factory;

/** Fills TriangleActionFragment's fields; its view model gets the earn-actions service of the loyalty API. */
public final class TriangleActionFragmentMembersInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final TriangleActionViewModel_Factory viewModelFactory;

    public TriangleActionFragmentMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // Passes provider objects, so nothing is fetched until a view model is made. The
        // TriangleActionModelProvider and TriangleActionHolderProvider chain is created once per
        // injector, over the application context and retrofitFactory.
        this.viewModelFactory = new TriangleActionViewModel_Factory(component.interceptorProvider, component.clockProvider,
                component.accountRepositoryProvider,
                new TriangleActionHolderProvider(new TriangleActionModelProvider(component.applicationContextProvider, component.retrofitFactory)),
                component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        final TriangleActionFragment target = (TriangleActionFragment) instance;
        target.androidInjector = component.createInjectorMap();
        // The injector's own viewModelFactory is the view-model constructor. The fragment's field
        // of the same name receives the InjectorFactory that wraps it.
        Map map = Collections.singletonMap(TriangleActionViewModel.class, viewModelFactory);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
    }
}
