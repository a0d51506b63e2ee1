/*
 * Injects a ViewStatementFragment with a view-model factory that maps only ViewStatementViewModel
 * to a ViewStatementViewModelFactory. That factory is built once in the constructor from the
 * interceptor, benefits and config providers and is reused by every inject call on this instance.
 * The analytics bus and injector maps come from the component each time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.callbacks2.ViewStatementViewModel;
import app.callbacks2.ViewStatementViewModelFactory;
import app.connectivity.InjectorFactory;

@Instrumented
public final class ViewStatementSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public ViewStatementSubcomponent(TriangleAppComponent component) {
        this.component = component;
        this.viewStatementBinding = new ViewStatementViewModelFactory(component.interceptorProvider, component.benefitsProvider, component.configProvider);
    }

    public final ViewStatementViewModelFactory viewStatementBinding;

    @Override
    public final void inject(Object arg) {
        // The cast precedes every assignment, so a wrong argument type throws ClassCastException
        // with no field changed.
        ViewStatementFragment viewStatementFragment = (ViewStatementFragment) arg;
        viewStatementFragment.androidInjector = component.createInjectorMap();
        viewStatementFragment.viewModelFactory =
                new InjectorFactory(Collections.singletonMap(ViewStatementViewModel.class, viewStatementBinding));
        viewStatementFragment.analyticsEventBus = component.configProvider.get();
        viewStatementFragment.childFragmentInjector = component.createInjectorMap();
    }

}
