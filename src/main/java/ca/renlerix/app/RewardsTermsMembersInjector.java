/*
 * Injects a RewardsTermsAndConditionsFragment from a TriangleAppComponent. A
 * RewardsTermsViewModelFactory built once in the constructor is shared by every inject call. It is
 * registered in the fragment's InjectorFactory under the LinkCardViewModel key only.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.connectivity.InjectorFactory;

import loyalty.network.WalletProvider;

import app.loyalty2.LinkCardViewModel;
import app.loyalty2.RewardsTermsViewModelFactory;

import java.util.Collections;

@Instrumented
public final class RewardsTermsMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final RewardsTermsViewModelFactory dependencies;

    public RewardsTermsMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // The wallet provider wraps component.rewardsRepository directly and is created once per
        // injector, alongside the interceptor and config providers.
        this.dependencies = new RewardsTermsViewModelFactory(
            this.component.interceptorProvider,
            this.component.configProvider,
            new WalletProvider(
                this.component.rewardsRepository));

    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any other fragment type before any field is set.
        RewardsTermsAndConditionsFragment fragment = (RewardsTermsAndConditionsFragment)instance;
        fragment.androidInjector = this.component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(
            LinkCardViewModel.class,
            this.dependencies));
        fragment.analyticsEventBus = this.component.configProvider.get();
        fragment.childFragmentInjector = this.component.createInjectorMap();
    }
}
