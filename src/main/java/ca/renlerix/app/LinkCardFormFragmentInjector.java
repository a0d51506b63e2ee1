/*
 * Fills the injectable fields of a LinkCardFormFragment from the TriangleAppComponent. A
 * LinkCardFormViewModel_Factory is created once from the application context, interceptor and
 * config providers. It is the delegate that each inject call registers under
 * LinkCardFormViewModel. Beyond the common fields, inject also sets linkCardService.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormViewModel;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormViewModel_Factory;

import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link LinkCardFormFragment}.
 */
@Instrumented
public final class LinkCardFormFragmentInjector implements AndroidInjector {

    public final LinkCardFormViewModel_Factory delegate;
    public final TriangleAppComponent component;

    public LinkCardFormFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new LinkCardFormViewModel_Factory(
                component.applicationContextProvider,
                component.interceptorProvider,
                component.configProvider);
    }

    @Override
    public final void inject(Object object) {
        // A null fragment gets past the cast but fails with NullPointerException at the next line.
        final LinkCardFormFragment linkCardFormFragment = (LinkCardFormFragment) object;
        linkCardFormFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(LinkCardFormViewModel.class, delegate);
        linkCardFormFragment.viewModelFactory = new InjectorFactory(map);
        linkCardFormFragment.analyticsEventBus = component.configProvider.get();
        linkCardFormFragment.childFragmentInjector = component.createInjectorMap();
        // linkCardService is filled last, from clockProvider.get; the value is fetched again on
        // each inject call rather than kept by this injector.
        linkCardFormFragment.linkCardService = component.clockProvider.get();
    }
}
