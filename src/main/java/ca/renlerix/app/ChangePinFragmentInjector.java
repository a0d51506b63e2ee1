/*
 * Injects a ChangePinFragment. The constructor chains imageLoaderProvider through
 * PaymentScreenProvider and ProviderFactory. It then hands the result, together with the
 * interceptor, context, survey and config providers, to one DependencyProvider. inject maps
 * ChangePinViewModel to that DependencyProvider in a new InjectorFactory and sets the fragment's
 * other injected fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;
import app.injection.ProviderFactory;
import app.inject.PaymentScreenProvider;
import bank.pin.ChangePinViewModel;
import bank.pin.DependencyProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ChangePinFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final DependencyProvider membersInjector;

    public ChangePinFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // The steps must run in this order because each wrapper takes the previous one as its
        // argument: PaymentScreenProvider, then ProviderFactory, then DependencyProvider.
        PaymentScreenProvider paymentScreenProvider = new PaymentScreenProvider(appComponent.imageLoaderProvider);
        ProviderFactory providerFactory = new ProviderFactory(paymentScreenProvider);
        membersInjector = new DependencyProvider(appComponent.interceptorProvider,
                appComponent.contextProvider, providerFactory, appComponent.surveyProvider,
                appComponent.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        ChangePinFragment fragment = (ChangePinFragment) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // The map is immutable and holds only ChangePinViewModel.
        Map viewModelProviders = Collections.singletonMap(ChangePinViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
