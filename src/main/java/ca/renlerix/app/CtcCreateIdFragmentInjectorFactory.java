/*
 * Creates the injector for CtcCreateIdFragment. Each create call builds one CreateIdFactory from
 * four component providers and returns a lambda injector that captures it. All inject calls
 * through that injector share the factory, while separate create calls get separate ones.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment;
import createid.CreateIdFactory;
import createid.CreateIdViewModel;
import dagger.android.AndroidInjector;
import java.util.Collections;
import javax.inject.Provider;

/** Injector of the create-ID screen of the simplified registration: its view model from the network, account, language and analytics providers. */
public final class CtcCreateIdFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public CtcCreateIdFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final AndroidInjector create(Object instance) {
        // userPreferencesProvider is passed through a raw Provider cast, which the suppressed
        // rawtypes and unchecked warnings cover.
        CreateIdFactory viewModels = new CreateIdFactory(component.interceptorProvider, component.storeRepositoryProvider,
                (Provider) component.userPreferencesProvider, component.configProvider);
        // The create argument is never cast; the type is checked only when the lambda casts its
        // own argument.
        return object -> {
            CtcCreateIdFragment fragment = (CtcCreateIdFragment) object;
            fragment.androidInjector = component.createInjectorMap();
            fragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(CreateIdViewModel.class, viewModels));
            fragment.analyticsEventBus = component.configProvider.get();
            fragment.childFragmentInjector = component.createInjectorMap();
        };
    }
}
