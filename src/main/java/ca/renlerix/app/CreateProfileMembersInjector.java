package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;
import client.ClientModule;
import app.client.ClientProvider;
import java.util.Collections;
import app.profile.CreateProfileViewModel;
import app.profile.ProfileViewModelProvider;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of CreateProfileFragment to the CreateProfileViewModel
 */
public final class CreateProfileMembersInjector implements AndroidInjector {

    public final ProfileViewModelProvider viewModelProvider;
    public final TriangleAppComponent component;

    public CreateProfileMembersInjector(TriangleAppComponent component) {
        this.component = component;

        // The same ClientModule instance goes to ProfileViewModelProvider both directly and
        // wrapped in ClientProvider, so both share one module.
        ClientModule clientModule = new ClientModule(component.applicationContextProvider);
        ClientProvider clientProvider = new ClientProvider(clientModule);

        // Built once per injector, so every fragment this injector fills in shares this provider.
        this.viewModelProvider = new ProfileViewModelProvider(component.interceptorProvider, clientModule, clientProvider,
                component.userPreferencesProvider, component.analyticsEventBusProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any instance that is not a CreateProfileFragment.
        CreateProfileFragment fragment = (CreateProfileFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The factory map has a single entry, keyed by CreateProfileViewModel.class, and a new
        // factory is made on each call.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(CreateProfileViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.analyticsEventBusProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        fragment.webView = component.webViewProvider.get();
    }

}
