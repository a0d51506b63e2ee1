package ca.renlerix.app;

import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;
import app.injection.ProviderFactory;
import app.inject.PaymentScreenProvider;
import bank.pin.ChangePinViewModel;
import bank.pin.DependencyProvider;
import viewmodel.HighInjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects a ChangePinFragment. Its view-model dependencies are built once per injector.
 */
@Instrumented
public final class ChangePinFragmentInjector implements hk.a_2 {
    public final AppComponent appComponent;
    public final DependencyProvider membersInjector;

    public ChangePinFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The build order matters: the payment screen provider wraps the image loader, and the
        // provider factory then wraps the payment screen provider. Both are new for each injector.
        PaymentScreenProvider paymentScreenProvider = new PaymentScreenProvider(appComponent.imageLoaderProvider);
        ProviderFactory providerFactory = new ProviderFactory(paymentScreenProvider);
        membersInjector = new DependencyProvider(appComponent.interceptorProvider,
                appComponent.applicationContextProvider, providerFactory, appComponent.surveyProvider,
                appComponent.configProvider);
    }

    @Override
    public final void a(Object instance) {
        ChangePinFragment fragment = (ChangePinFragment) instance;
        AppComponent appComponent = this.appComponent;
        fragment.fragmentInjector = appComponent.createInjectorMap();
        // Only ChangePinViewModel is mapped. The map is immutable and holds one entry.
        Map viewModelProviders = Collections.singletonMap(ChangePinViewModel.class, membersInjector);
        fragment.viewModelFactory = new HighInjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
