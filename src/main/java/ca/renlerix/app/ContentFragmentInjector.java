/*
 * Injects an EStatementFragment. The constructor builds one EStatementViewModelFactory from the
 * component's connectivity and config providers. Each inject() call then sets the fragment's
 * injector, view-model factory, analytics and child-injector fields from the component, reusing
 * that one factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import estatement.EStatementFragment;
import estatement.EStatementViewModel;
import estatement.EStatementViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ContentFragmentInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    public final EStatementViewModelFactory contentInjector;

    public ContentFragmentInjector(TriangleAppComponent component) {
        this.component = component;

        // Built once per injector instance, so every fragment this instance injects shares it.
        contentInjector = new EStatementViewModelFactory(component.connectivityProvider, component.configProvider);
    }

    @Override
    public final void inject(Object object) {
        EStatementFragment fragment = (EStatementFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // The single-entry map binds EStatementViewModel.class to the factory; the raw Map cast
        // skips generic checks.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(EStatementViewModel.class, contentInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        // createInjectorMap() is called again here rather than reusing the result from
        // androidInjector.
        fragment.childFragmentInjector = component.createInjectorMap();
    }

}
