package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import javax.inject.Provider;
import app.talratro.PresenterFactory;
import talratro.TalraTroFragment;
import talratro.TalraTroPresenter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * Injects a TalraTroFragment. The presenter factory is built once per injector and reused by
 * every injectMembers call.
 */
@Instrumented
public final class RegisterProfileMembersInjector implements AndroidInjector
{
    public final TriangleAppComponent component;

    public final PresenterFactory memberInjector;

    public RegisterProfileMembersInjector(TriangleAppComponent component)
    {
        this.component = component;
        memberInjector = new PresenterFactory(component.accountRepositoryProvider, component.interceptorProvider);
    }

    @Override
    public void inject(Object arg)
    {
        // Anything other than a TalraTroFragment throws ClassCastException here.
        TalraTroFragment instance = (TalraTroFragment)arg;
        instance.androidInjector = component.createInjectorMap();
        Class k = TalraTroPresenter.class;
        Provider<?> prov = memberInjector;
        // This single-entry map makes TalraTroPresenter the only key the fragment's factory
        // holds.
        InjectorFactory pm = new InjectorFactory(Collections.singletonMap(k, prov));
        instance.viewModelFactory = pm;
        instance.analyticsEventBus = component.configProvider.get();
        instance.childFragmentInjector = component.createInjectorMap();
    }
}
