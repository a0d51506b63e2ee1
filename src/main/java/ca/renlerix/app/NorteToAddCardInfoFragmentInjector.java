/*
 * Fills the dependency fields of a NorteToAddCardInfoFragment. The constructor builds a
 * ProfilePresenterFactory from the interceptor and config providers plus a nested
 * AccountSettingsViewModelFactory over the image loader and survey providers. inject exposes it
 * through an InjectorFactory keyed by NorteToAddCardViewModel.class, so fragments injected by one
 * injector share the same ProfilePresenterFactory instance.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.di.account.AccountSettingsViewModelFactory;
import norteto.addcard.NorteToAddCardViewModel;
import norteto.addcard.ProfilePresenterFactory;
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for NorteToAddCardInfoFragment
 */
@Instrumented
public final class NorteToAddCardInfoFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ProfilePresenterFactory memberInjector;

    public NorteToAddCardInfoFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // The AccountSettingsViewModelFactory is created inside this constructor, so it is not
        // shared with the one NorteToAddEmailInjector builds from the same two providers.
        memberInjector = new ProfilePresenterFactory(component.interceptorProvider, component.configProvider, new AccountSettingsViewModelFactory(component.imageLoaderProvider, component.surveyProvider));

    }

    @Override
    public void inject(Object instance) {
        // Any other argument type throws ClassCastException here.
        NorteToAddCardInfoFragment f = (NorteToAddCardInfoFragment) instance;
        f.androidInjector = component.createInjectorMap();
        // NorteToAddCardViewModel is the only key in this map.
        f.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(NorteToAddCardViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
        f.tracker = component.clockProvider.get();
    }
}
