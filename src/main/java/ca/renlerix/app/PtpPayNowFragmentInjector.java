/*
 * Injects PtpPayNowFragment. One ViewModelFactoryProvider is built from the interceptor, config
 * and survey providers when the injector is made. Each inject registers it under
 * PtpPayNowViewModel in a new InjectorFactory, while analyticsEventBus and both injector fields
 * are filled from the component at inject time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment;
import app.ptp2.PtpPayNowViewModel;
import app.ptp2.ViewModelFactoryProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class PtpPayNowFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final ViewModelFactoryProvider module;

    public PtpPayNowFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        module = new ViewModelFactoryProvider(triangleAppComponent.interceptorProvider, component.configProvider, component.surveyProvider);
    }

    @Override
    public void inject(Object obj) {
        PtpPayNowFragment ptpPayNowFragment = (PtpPayNowFragment) obj;
        ptpPayNowFragment.androidInjector = component.createInjectorMap();
        // The map holds just the PtpPayNowViewModel entry, and Collections.singletonMap makes it
        // immutable.
        ptpPayNowFragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(PtpPayNowViewModel.class,
                module));
        ptpPayNowFragment.analyticsEventBus = component.configProvider.get();
        ptpPayNowFragment.childFragmentInjector = component.createInjectorMap();
    }
}
