/*
 * Injects EditEmailAddressFragment fields, and the constructor assembles one
 * EditEmailViewModelFactory per injector. A PaymentScreenProvider over the image-loader provider
 * is wrapped in a ProviderFactory, then combined with the interceptor, config, survey, benefits
 * and clock providers. inject() then sets the injector maps, a factory that maps only
 * EditEmailViewModel, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment;
import edit_email_address.helpers.EditEmailViewModel;
import edit_email_address.helpers.EditEmailViewModelFactory;
import app.injection.ProviderFactory;
import java.util.Collections;
import app.inject.PaymentScreenProvider;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of EditEmailAddressFragment to the EditEmailViewModel
 */
public final class EditEmailMembersInjector implements AndroidInjector {

    public final EditEmailViewModelFactory viewModelProvider;
    public final TriangleAppComponent component;

    public EditEmailMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // Each injector builds its own PaymentScreenProvider chain, so other injectors share none
        // of it.
        PaymentScreenProvider paymentScreenProvider = new PaymentScreenProvider(component.imageLoaderProvider);
        ProviderFactory providerFactory = new ProviderFactory(paymentScreenProvider);
        this.viewModelProvider = new EditEmailViewModelFactory(component.interceptorProvider, component.configProvider, providerFactory,
                component.surveyProvider, component.benefitsProvider, component.clockProvider);
    }

    @Override
    public void inject(Object instance) {
        EditEmailAddressFragment fragment = (EditEmailAddressFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        // The explicit type arguments give the singleton map the type Map<Class<?>, Provider<?>>
        // without a cast.
        fragment.viewModelFactory = new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(EditEmailViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }

}
