/*
 * Fills the fields of a TriangleRewardsTermsConditionsFragment from a TriangleAppComponent. The
 * constructor builds one OfflineReloadTaskProvider from the interceptor provider. Each inject call
 * reuses it inside a new single-entry map keyed by OfflineReloadTask and a new InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.ctt.webview.OfflineReloadTask;
import app.ctt.webview.OfflineReloadTaskProvider;
import ca.renlerix.retail.account.terms_conditions.TriangleRewardsTermsConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class TermsConditionsInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final OfflineReloadTaskProvider viewModelProvider;

    public TermsConditionsInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new OfflineReloadTaskProvider(component.interceptorProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any instance that is not a
        // TriangleRewardsTermsConditionsFragment.
        final TriangleRewardsTermsConditionsFragment target = (TriangleRewardsTermsConditionsFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(OfflineReloadTask.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        // createInjectorMap is called again for the child injector instead of reusing the value
        // assigned to androidInjector.
        target.childFragmentInjector = component.createInjectorMap();
    }
}
