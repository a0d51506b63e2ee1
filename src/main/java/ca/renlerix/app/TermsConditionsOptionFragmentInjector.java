/*
 * Fills a TermsConditionsOptionFragment. The constructor builds one TalraTroTermsViewModel_Factory
 * from the interceptor and config providers. Each inject call puts that factory into a new
 * InjectorFactory and takes androidInjector, childFragmentInjector and analyticsEventBus from the
 * component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;
import app.terms4.TalraTroTermsViewModel;
import app.terms4.TalraTroTermsViewModel_Factory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class TermsConditionsOptionFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final TalraTroTermsViewModel_Factory membersInjector;

    public TermsConditionsOptionFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Created once per injector, so repeated inject calls share this factory rather than
        // building new ones.
        membersInjector = new TalraTroTermsViewModel_Factory(component.interceptorProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        TermsConditionsOptionFragment typedInstance = (TermsConditionsOptionFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // The immutable single-entry map serves TalraTroTermsViewModel only.
        Map map = Collections.singletonMap(TalraTroTermsViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        // configProvider both feeds the view-model factory above and supplies analyticsEventBus
        // through get().
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
