/*
 * Fills the fields of a RewardCardSuccessFragment from a TriangleAppComponent. The constructor
 * builds one DependencyProvider. Each inject call reuses it inside a new single-entry map keyed by
 * RewardCardSuccessViewModel, wrapped in a new InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.reward.args.DependencyProvider;
import app.reward.args.RewardCardSuccessViewModel;
import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class RewardCardSuccessInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final DependencyProvider viewModelProvider;

    public RewardCardSuccessInjector(TriangleAppComponent component) {
        this.component = component;
        // Arguments go in this order: file system, interceptor, store repository and config
        // providers.
        this.viewModelProvider = new DependencyProvider(component.fileSystemProvider, component.interceptorProvider, component.storeRepositoryProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException unless the instance is a RewardCardSuccessFragment.
        final RewardCardSuccessFragment target = (RewardCardSuccessFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(RewardCardSuccessViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        // analyticsEventBus takes its value from configProvider, the same provider given to the
        // DependencyProvider.
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
    }
}
