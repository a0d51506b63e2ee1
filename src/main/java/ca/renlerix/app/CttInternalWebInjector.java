/*
 * Injects a CttInternalWebFragment. The constructor wraps the component's connectivity provider in
 * one OfflineReloadTaskProvider. Each inject() call sets the fragment's injector, view-model
 * factory, analytics and child-injector fields from the component, reusing that provider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.ctt.webview.OfflineReloadTask;
import app.ctt.webview.OfflineReloadTaskProvider;
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class CttInternalWebInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    public final OfflineReloadTaskProvider webInjector;

    public CttInternalWebInjector(TriangleAppComponent component) {
        this.component = component;

        // Built once per injector instance and shared by every inject() call on it.
        webInjector = new OfflineReloadTaskProvider(component.connectivityProvider);
    }

    @Override
    public final void inject(Object object) {
        CttInternalWebFragment fragment = (CttInternalWebFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // OfflineReloadTask.class is the single key, so the InjectorFactory has only this one
        // entry.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(OfflineReloadTask.class, webInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();

    }
}
