/*
 * Injects a CreditLimitIncreaseFragment. The constructor builds one CreditLimitPresenterFactory,
 * and inject reuses it for every fragment it receives. The presenter is reached through a
 * one-entry map keyed by CreditLimitIncreaseViewModel, wrapped in a fresh InjectorFactory per
 * call. inject also fills both injector fields from separate createInjectorMap calls and reads the
 * analytics event bus from configProvider when it runs.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment;
import app.creditlimit.CreditLimitIncreaseViewModel;
import app.creditlimit.CreditLimitPresenterFactory;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.connectivity.InjectorFactory;
import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class CreditLimitIncreaseInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final CreditLimitPresenterFactory presenter;

    public CreditLimitIncreaseInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        javax.inject.Provider<ApiClient2> imageLoaderProvider = appComponent.imageLoaderProvider;
        // imageLoaderProvider reaches the presenter only through PaymentScreenProvider wrapped in
        // ProviderFactory. The four arguments are positional and must follow the factory
        // constructor's order.
        this.presenter = new CreditLimitPresenterFactory(new ProviderFactory(new PaymentScreenProvider(imageLoaderProvider)), appComponent.interceptorProvider, appComponent.surveyProvider, appComponent.configProvider);
    }

    /**
     * obj must be a CreditLimitIncreaseFragment; another type throws ClassCastException before any
     * field is written.
     */
    @Override
    public final void inject(Object obj) {
        ((CreditLimitIncreaseFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(CreditLimitIncreaseViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((CreditLimitIncreaseFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((CreditLimitIncreaseFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((CreditLimitIncreaseFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
        // Field injections
        triangleAppComponent.clockProvider.get();
    }
}
