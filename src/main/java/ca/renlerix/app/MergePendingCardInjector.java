/*
 * Injects a MergePendingCardFragment. The constructor builds one MergePendingCardPresenterFactory
 * from the component's interceptor and config providers, and inject reuses that single presenter
 * for every fragment. Each call exposes it through a fresh InjectorFactory over a one-entry map
 * keyed by MergePendingCardViewModel, and sets both injector fields from separate
 * createInjectorMap calls plus the analytics event bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment;
import app.dalvizo.pending.MergePendingCardPresenterFactory;
import app.dalvizo.pending.MergePendingCardViewModel;
import di.providers.DalviZoRepositoryHolderFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class MergePendingCardInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final MergePendingCardPresenterFactory presenter;

    public MergePendingCardInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // documentProvider is not passed directly. It is wrapped in a
        // DalviZoRepositoryHolderFactory that becomes the factory's third argument.
        this.presenter = new MergePendingCardPresenterFactory(appComponent.interceptorProvider, appComponent.configProvider, new DalviZoRepositoryHolderFactory(appComponent.documentProvider));
    }

    /**
     * obj must be a MergePendingCardFragment, or the first cast throws ClassCastException before
     * anything is assigned.
     */
    @Override
    public final void inject(Object obj) {
        ((MergePendingCardFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        // The map is immutable and holds only this key, so the factory handed to the fragment is
        // bound to MergePendingCardViewModel alone.
        Map singletonMap = Collections.singletonMap(MergePendingCardViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((MergePendingCardFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((MergePendingCardFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((MergePendingCardFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
    }
}
