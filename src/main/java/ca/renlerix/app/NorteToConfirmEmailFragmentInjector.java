/*
 * The constructor composes an AccountSettingsViewModelFactory from the image loader and survey
 * providers. It nests that factory inside a ReviewPresenterFactory alongside the interceptor and
 * config providers. inject then keys ConfirmEmailViewModel to that ReviewPresenterFactory in a
 * single-entry map and wraps it in a new InjectorFactory. It also sets the fragment's injector,
 * analytics and child injector fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;
import norteto.confirmemail.ConfirmEmailViewModel;
import norteto.confirmemail.ReviewPresenterFactory;
import app.di.account.AccountSettingsViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects a NorteToConfirmEmailFragment. Its dependency graph is built once per injector.
 */
@Instrumented
public final class NorteToConfirmEmailFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final ReviewPresenterFactory membersInjector;

    public NorteToConfirmEmailFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // This local is not the value stored in the fragment's viewModelFactory field; it is only
        // an argument to ReviewPresenterFactory.
        AccountSettingsViewModelFactory viewModelFactory = new AccountSettingsViewModelFactory(
                appComponent.imageLoaderProvider, appComponent.surveyProvider);
        membersInjector = new ReviewPresenterFactory(appComponent.interceptorProvider, appComponent.configProvider,
                viewModelFactory);
    }

    @Override
    public final void inject(Object instance) {
        NorteToConfirmEmailFragment fragment = (NorteToConfirmEmailFragment) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // The immutable map holds just ConfirmEmailViewModel.
        Map viewModelProviders = Collections.singletonMap(ConfirmEmailViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
