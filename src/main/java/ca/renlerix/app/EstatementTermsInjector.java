/*
 * Injects an EstatementTermsAndConditionsPagerFragment. The constructor chains the component's
 * imageLoaderProvider through PaymentScreenProvider and ProviderFactory into one
 * ConnectivityStateViewModelFactory, which also takes the connectivity and config providers. Each
 * inject() call wires that factory and the component's injector and analytics values into the
 * fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.connectivity.state.ConnectivityStateViewModel;
import app.connectivity.state.ConnectivityStateViewModelFactory;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import ca.renlerix.retail.bank.estatement.estatement_terms_contitions.EstatementTermsAndConditionsPagerFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class EstatementTermsInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    /**
     * Built once per injector; every inject() call on this instance reuses it.
     */
    public final ConnectivityStateViewModelFactory termsInjector;

    public EstatementTermsInjector(TriangleAppComponent component) {
        this.component = component;
        // The first link of the chain; each object here must exist before the next one wraps it.
        PaymentScreenProvider paymentScreenProvider = new PaymentScreenProvider(this.component.imageLoaderProvider);
        ProviderFactory providerFactory = new ProviderFactory(paymentScreenProvider);
        // Takes the wrapped provider chain plus the connectivity and config providers.
        termsInjector = new ConnectivityStateViewModelFactory(providerFactory, this.component.connectivityProvider, this.component.configProvider);
    }

    @Override
    public final void inject(Object object) {
        EstatementTermsAndConditionsPagerFragment fragment = (EstatementTermsAndConditionsPagerFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // ConnectivityStateViewModel.class is the only key, so the fragment's factory serves just
        // that view model.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(ConnectivityStateViewModel.class, termsInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        // A separate createInjectorMap() call from the one above.
        fragment.childFragmentInjector = component.createInjectorMap();

    }
}
