/*
 * Acts as both the factory and the injector for the transactions pager. create hands back the same
 * object, and inject assigns two new dispatching injectors and the shared bus. It also assigns a
 * view-model factory keyed by TransactionsViewModel.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import ca.renlerix.retail.card_transactions.TransactionsPagerFragment;
import ca.renlerix.retail.card_transactions.TransactionsViewModel;
import dagger.android.AndroidInjector;
import java.util.Collections;
import javax.inject.Provider;

/** Fills the account tabs' fields; its view model reads the login type, the account and the analytics bus. */
public final class TransactionsPagerFragmentInjector implements AndroidInjector.Factory, AndroidInjector {
    public final TriangleAppComponent component;

    public TransactionsPagerFragmentInjector(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Returns itself rather than a new injector; the object holds only the component. The
        // component's map entry already builds a new one on every lookup.
        return this;
    }

    @Override
    public void inject(Object instance) {
        TransactionsPagerFragment fragment = (TransactionsPagerFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        // Created inside inject, so each fragment gets its own provider. Each get builds a new
        // TransactionsViewModel over the scoped connectivity, preferences, account repository and
        // bus.
        Provider<TransactionsViewModel> viewModel = () -> new TransactionsViewModel(component.interceptorProvider.get(),
                component.clockProvider.get(), component.accountRepositoryProvider.get(), component.configProvider.get());
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(TransactionsViewModel.class, viewModel));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
