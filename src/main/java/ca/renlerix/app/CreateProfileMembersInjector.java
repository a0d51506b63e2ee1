/*
 * Injects CreateProfileFragment fields and builds its view-model provider once per injector. A
 * ProvinceRepositoryProvider is made from the application context, wrapped by a ClientProvider,
 * and both go into ProfileViewModelProvider along with the interceptor, user-preferences and
 * config providers. Besides the usual injector maps, view-model factory and analytics bus,
 * inject() also sets widgetContract from webViewProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;
import app.client.ProvinceRepositoryProvider;
import app.client.ClientProvider;
import java.util.Collections;
import javax.inject.Provider;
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

        // The same clientModule instance goes both into ClientProvider and directly into the
        // view-model provider.
        ProvinceRepositoryProvider clientModule = new ProvinceRepositoryProvider(component.applicationContextProvider);
        ClientProvider clientProvider = new ClientProvider(clientModule);

        // userPreferencesProvider is passed as a raw Provider, so its element type is not checked
        // against the parameter at compile time.
        this.viewModelProvider = new ProfileViewModelProvider(component.interceptorProvider, clientModule, clientProvider,
                (Provider) component.userPreferencesProvider, component.configProvider);
    }

    @Override
    public void inject(Object instance) {
        CreateProfileFragment fragment = (CreateProfileFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The factory's map holds only CreateProfileViewModel, backed by the provider that this
        // injector built.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(CreateProfileViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // widgetContract is fetched from webViewProvider again at each injection.
        fragment.widgetContract = component.webViewProvider.get();
    }

}
