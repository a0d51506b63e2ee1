/*
 * Populates an EditShortcutsFragment. The constructor builds one EditShortcutsViewModel_Factory
 * from the interceptor provider, a ShortcutsProviderFactory over the application context provider,
 * and the config provider. Each inject call wraps that factory in an InjectorFactory keyed by
 * EditShortcutsViewModel and sets the remaining fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment;
import app.shortcuts.edit.EditShortcutsViewModel;
import app.shortcuts.edit.EditShortcutsViewModel_Factory;
import app.shortcuts.provider.ShortcutsProviderFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class EditShortcutsFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final EditShortcutsViewModel_Factory membersInjector;

    public EditShortcutsFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built first because the view-model factory below takes it as its second argument.
        ShortcutsProviderFactory shortcutsProviderFactory = new ShortcutsProviderFactory(component.applicationContextProvider);
        membersInjector = new EditShortcutsViewModel_Factory(component.interceptorProvider, shortcutsProviderFactory, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        EditShortcutsFragment typedInstance = (EditShortcutsFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // Collections.singletonMap gives an immutable one-entry map, so the InjectorFactory
        // receives only EditShortcutsViewModel.
        Map map = Collections.singletonMap(EditShortcutsViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
