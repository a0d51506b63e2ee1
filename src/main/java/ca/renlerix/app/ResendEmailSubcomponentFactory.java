/*
 * Creates the injector for ResendEmailFragment. Each create call builds one
 * ResendEmailViewModelFactory from the interceptor, account repository and config providers and
 * returns a lambda that captures it. Every inject through that lambda casts the fragment, sets the
 * injector maps and the event bus, and maps ResendEmailViewModel to the captured factory.
 */
package ca.renlerix.app;

import app.auth.resendemail.ResendEmailViewModel;
import app.auth.resendemail.ResendEmailViewModelFactory;
import app.connectivity.InjectorFactory;
import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment;
import dagger.android.AndroidInjector;
import java.util.Collections;

/** Injector of the resend-verification-email screen: its view model from the network, account and analytics providers. */
public final class ResendEmailSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ResendEmailSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final AndroidInjector create(Object instance) {
        ResendEmailViewModelFactory viewModels = new ResendEmailViewModelFactory(
                component.interceptorProvider, component.accountRepositoryProvider, component.configProvider);
        // The create argument itself is never cast; a wrong type surfaces only when the returned
        // injector runs.
        return object -> {
            ResendEmailFragment fragment = (ResendEmailFragment) object;
            fragment.androidInjector = component.createInjectorMap();
            fragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(ResendEmailViewModel.class, viewModels));
            fragment.analyticsEventBus = component.configProvider.get();
            fragment.childFragmentInjector = component.createInjectorMap();
        };
    }
}
