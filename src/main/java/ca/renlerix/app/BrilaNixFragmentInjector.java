/*
 * Fills the fields of a BrilaNixFragment from the shared TriangleAppComponent. The constructor
 * builds one PaymentPromisesApiProvider from the component's imageLoaderProvider. Each inject call
 * casts the target, sets both injector-map fields and the event bus, and wires a view-model
 * factory keyed by BrilaNixViewModel.
 */
package ca.renlerix.app;

import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;
import app.connectivity.InjectorFactory;
import app.network.callbacks2.ApiServiceHolderProvider;
import brilanix.listeners.BrilaNixViewModel;
import ca.renlerix.bank.brilanix.BrilaNixFragment;
import dagger.android.AndroidInjector;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Injects a BrilaNixFragment: its view model talks to the bank gateway through PaymentPromisesApi.
 */
public final class BrilaNixFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final PaymentPromisesApiProvider apiProvider;

    public BrilaNixFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built once per injector, so every view model this injector creates draws its api from
        // the same provider object.
        apiProvider = new PaymentPromisesApiProvider(new ApiServiceHolderProvider(component.imageLoaderProvider));
    }

    @Override
    public void inject(Object obj) {
        BrilaNixFragment fragment = (BrilaNixFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        // The lambda runs only when the factory asks for a view model, so the interceptor and api
        // values are fetched at that moment, not at inject time.
        Provider<BrilaNixViewModel> viewModel = () -> new BrilaNixViewModel(
                component.interceptorProvider.get(), (PaymentPromisesApi) apiProvider.get());
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(BrilaNixViewModel.class, viewModel));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
