package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

import talratro.TalraTroRegisterCustomerFragment;

@Instrumented
public final class TalraTroRegisterCustomerFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public TalraTroRegisterCustomerFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Any instance that is not a TalraTroRegisterCustomerFragment fails the cast, while null
     * passes. A new RegisterProfileMembersInjector is returned on every call.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        TalraTroRegisterCustomerFragment fragment = (TalraTroRegisterCustomerFragment)instance;
        return new RegisterProfileMembersInjector(component);
    }
    
}
