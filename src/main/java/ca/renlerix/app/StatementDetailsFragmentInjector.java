/*
 * Fills the injectable fields of a StatementDetailsFragment. It registers a
 * ConnectivityViewModelFactory, built once from the interceptor provider, under the
 * app.connectivity ConnectivityViewModel class. That type is different from the bank.pin
 * ConnectivityViewModel of the same simple name used by ChangePinSuccessScreenInjector.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.statement_dialog.StatementDetailsFragment;

import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link StatementDetailsFragment}.
 */
@Instrumented
public final class StatementDetailsFragmentInjector implements AndroidInjector {

    public final ConnectivityViewModelFactory delegate;
    public final TriangleAppComponent component;

    public StatementDetailsFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new ConnectivityViewModelFactory(
                component.interceptorProvider);
    }

    @Override
    public final void inject(Object object) {
        // Any object that is not a StatementDetailsFragment throws ClassCastException here, before
        // any field is touched; null passes and fails on the next line.
        StatementDetailsFragment statementDetailsFragment = (StatementDetailsFragment) object;
        statementDetailsFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(ConnectivityViewModel.class, delegate);
        statementDetailsFragment.viewModelFactory = new InjectorFactory(map);
        statementDetailsFragment.analyticsEventBus = component.configProvider.get();
        statementDetailsFragment.childFragmentInjector = component.createInjectorMap();
    }
}
