/*
 * Fills NorteToReviewAccountDetailsFragment's fields. The constructor builds one
 * NorteToReviewViewModelFactory from the interceptor, config and sharedPrefs providers, plus an
 * AccountSettingsViewModelFactory over imageLoaderProvider and surveyProvider. Each inject call
 * maps NorteToReviewViewModel to that factory, sets the injector maps and the event bus, and
 * finally assigns appPreferences.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;

import app.connectivity.InjectorFactory;
import app.di.account.AccountSettingsViewModelFactory;
import app.norteto.review.NorteToReviewViewModel;
import app.norteto.review.NorteToReviewViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of NorteToReviewAccountDetailsFragment, as NorteToCreateLoginFragmentInjector does for
 * the step before; the preferences are where the congratulations observer records its pop-up.
 */
@Instrumented
public final class NorteToReviewFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;
    public final NorteToReviewViewModelFactory module;

    public NorteToReviewFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.module = new NorteToReviewViewModelFactory(
                component.interceptorProvider,
                component.configProvider,
                new AccountSettingsViewModelFactory(component.imageLoaderProvider, component.surveyProvider),
                component.sharedPrefsProvider);
    }

    @Override
    public final void inject(Object object) {
        NorteToReviewAccountDetailsFragment fragment = (NorteToReviewAccountDetailsFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // The map's single value is the factory built in the constructor, shared by every fragment
        // this injector fills.
        Map map = Collections.singletonMap(NorteToReviewViewModel.class, module);
        fragment.viewModelFactory = new InjectorFactory(map);
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // appPreferences is taken from clockProvider.get() at inject time and is the last field
        // set.
        fragment.appPreferences = component.clockProvider.get();
    }
}
