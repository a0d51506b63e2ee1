/*
 * Injects a ReportCardLostStolenFragment. The constructor builds one LostCardViewModel_Factory,
 * and inject hands that same instance to every fragment through a fresh InjectorFactory over a
 * one-entry map keyed by ReportCardViewModel. Each call also sets both injector fields and the
 * analytics event bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;
import app.account2.LostCardViewModel_Factory;
import app.account2.ReportCardViewModel;
import app.connectivity.InjectorFactory;
import app.injection.ProviderFactory;
import app.hold.TemporaryHoldClientProvider;
import app.network.callback.ClientHolderProvider;
import app.inject.PaymentScreenProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ReportCardLostStolenInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final LostCardViewModel_Factory presenter;

    public ReportCardLostStolenInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // imageLoaderProvider is wrapped two ways, PaymentScreenProvider inside ProviderFactory
        // and ClientHolderProvider inside TemporaryHoldClientProvider, so both paths share one
        // upstream provider. The four arguments are positional.
        this.presenter = new LostCardViewModel_Factory(new ProviderFactory(new PaymentScreenProvider(appComponent.imageLoaderProvider)), appComponent.interceptorProvider,
                new TemporaryHoldClientProvider(new ClientHolderProvider(appComponent.imageLoaderProvider)), appComponent.configProvider);
    }

    /**
     * obj must be a ReportCardLostStolenFragment; another type throws ClassCastException at the
     * first cast.
     */
    @Override
    public final void inject(Object obj) {
        ((ReportCardLostStolenFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(ReportCardViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((ReportCardLostStolenFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((ReportCardLostStolenFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((ReportCardLostStolenFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
    }
}
