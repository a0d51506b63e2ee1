/*
 * Injects an EmploymentInfoFragment. The constructor builds one EmploymentInfoViewModelFactory,
 * and inject shares it across fragments through a fresh InjectorFactory over a one-entry map keyed
 * by EmploymentInfoViewModel. Each call also sets the two injector fields, the analytics event bus
 * and the tracker, both read from component providers at injection time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.EmploymentInfoFragment;
import app.employment.EmploymentInfoViewModel;
import app.employment.EmploymentInfoViewModelFactory;
import app.connectivity.InjectorFactory;
import app.injection.ProviderFactory;
import app.inject.PaymentScreenProvider;
import app.network.response.AppConfigProvider;
import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class EmploymentInfoInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final EmploymentInfoViewModelFactory presenter;

    public EmploymentInfoInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        javax.inject.Provider<ApiClient2> imageLoaderProvider = appComponent.imageLoaderProvider;
        // imageLoaderProvider feeds two separate wrappers here: PaymentScreenProvider inside
        // ProviderFactory, and AppConfigProvider. Both therefore share one upstream provider. The
        // arguments are positional.
        this.presenter = new EmploymentInfoViewModelFactory(appComponent.interceptorProvider, new ProviderFactory(new PaymentScreenProvider(imageLoaderProvider)), new AppConfigProvider(imageLoaderProvider), appComponent.surveyProvider, appComponent.configProvider);
    }

    /**
     * obj must be an EmploymentInfoFragment; any other type throws ClassCastException before any
     * field is set.
     */
    @Override
    public final void inject(Object obj) {
        ((EmploymentInfoFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(EmploymentInfoViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((EmploymentInfoFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((EmploymentInfoFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((EmploymentInfoFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
        ((EmploymentInfoFragment) obj).tracker = triangleAppComponent.clockProvider.get();
    }
}
