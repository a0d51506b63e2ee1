/*
 * Builds one NotifyMeViewModelProvider from app.notifyme.verify, fed by the component's
 * interceptor and config providers and by a content factory over its image loader provider. On
 * each inject it fills the fragment's two injector maps, its analytics bus and a factory whose
 * single key is VerifyPhoneViewModel.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment;

import app.connectivity.InjectorFactory;
import app.di.providers.ContentFactoryProvider;
import app.network.callbacks.DependencyProvider;
import app.notifyme.verify.NotifyMeViewModelProvider;
import verify.VerifyPhoneViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/** Injects a BankNotifyMeVerifyPhoneNumberFragment; its view model provider is built once per injector. */
@Instrumented
public final class BankNotifyMeVerifyPhoneNumberInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final NotifyMeViewModelProvider viewModelProvider;

    public BankNotifyMeVerifyPhoneNumberInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new NotifyMeViewModelProvider(component.interceptorProvider, component.configProvider,
                new ContentFactoryProvider(new DependencyProvider(component.imageLoaderProvider)));
    }

    @Override
    public final void inject(Object instance) {
        // Any object of another type throws ClassCastException before a field is set.
        BankNotifyMeVerifyPhoneNumberFragment fragment = (BankNotifyMeVerifyPhoneNumberFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        // The provider comes from app.notifyme.verify, but the key is VerifyPhoneViewModel, and
        // the map holds no other key.
        Map map = Collections.singletonMap(VerifyPhoneViewModel.class, viewModelProvider);
        fragment.viewModelFactory = new InjectorFactory(map);
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
