/*
 * Injects a ReportCardLostStolenSuccessFragment. The constructor builds one presenter, and inject
 * shares it across fragments via a fresh InjectorFactory over a one-entry map keyed by
 * ReportCardLostViewModel, then sets both injector fields and the analytics event bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment;
import app.flow.ReportCardLostViewModel;
import app.connectivity.InjectorFactory;
import app.inject.PaymentScreenProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ReportCardLostStolenSuccessInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    /**
     * Fully qualified because two different ProviderFactory classes meet here: app.flow's is the
     * presenter, and app.injection's wraps PaymentScreenProvider in the constructor.
     */
    public final app.flow.ProviderFactory presenter;

    public ReportCardLostStolenSuccessInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        this.presenter = new app.flow.ProviderFactory(new app.injection.ProviderFactory(new PaymentScreenProvider(appComponent.imageLoaderProvider)), appComponent.interceptorProvider, appComponent.configProvider, appComponent.surveyProvider);
    }

    /**
     * obj must be a ReportCardLostStolenSuccessFragment, or the first cast throws
     * ClassCastException.
     */
    @Override
    public final void inject(Object obj) {
        ((ReportCardLostStolenSuccessFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(ReportCardLostViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((ReportCardLostStolenSuccessFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((ReportCardLostStolenSuccessFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((ReportCardLostStolenSuccessFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
    }
}
