/*
 * Injects a GartaZaFragment from the shared component. The constructor builds one
 * OfferDataProviderFactory, wrapping the image-loader provider twice: once inside
 * ApiServiceHolderProvider then PaymentPromisesApiProvider, and once in AppConfigProvider.
 * Alongside these it passes the interceptor, config and survey providers. inject reuses that
 * factory and reads the remaining fields, including cttUserSettings from clockProvider, from the
 * component at call time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.network.response.AppConfigProvider;
import app.gartaza.GartaZaViewModel;
import app.brilanix.offer.OfferDataProviderFactory;
import app.network.callbacks2.ApiServiceHolderProvider;
import app.brilanix.PaymentPromisesApiProvider;
import app.connectivity.InjectorFactory;

@Instrumented
public final class GartaZaSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public GartaZaSubcomponent(TriangleAppComponent component) {
        this.component = component;
        // Built once per subcomponent. GartaZaSubcomponentFactory makes a new subcomponent on each
        // create call, so each fragment gets its own wrapper chain.
        this.gartaZaBinding = new OfferDataProviderFactory(component.interceptorProvider,
                component.configProvider, new PaymentPromisesApiProvider(
                new ApiServiceHolderProvider(component.imageLoaderProvider)),
                new AppConfigProvider(component.imageLoaderProvider),
                component.surveyProvider);
    }

    public final OfferDataProviderFactory gartaZaBinding;

    @Override
    public final void inject(Object arg) {
        // The cast comes before any assignment, so a wrong argument type throws ClassCastException
        // and leaves the fragment untouched.
        GartaZaFragment gartaZaFragment = (GartaZaFragment) arg;
        gartaZaFragment.androidInjector = component.createInjectorMap();
        // Only GartaZaViewModel is keyed; the singleton map cannot be extended later.
        gartaZaFragment.viewModelFactory =
                new InjectorFactory(Collections.singletonMap(GartaZaViewModel.class, gartaZaBinding));
        gartaZaFragment.analyticsEventBus = component.configProvider.get();
        gartaZaFragment.childFragmentInjector = component.createInjectorMap();
        gartaZaFragment.cttUserSettings = component.clockProvider.get();
    }

}
