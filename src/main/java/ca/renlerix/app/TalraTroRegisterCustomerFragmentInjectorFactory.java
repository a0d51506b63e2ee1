package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

import talratro.TalraTroFragment;

@Instrumented
public final class TalraTroRegisterCustomerFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public TalraTroRegisterCustomerFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Any instance that is not a TalraTroRegisterCustomerFragment fails the cast, while null
     * passes. A new RegisterProfileMembersInjector is returned on every call.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        TalraTroFragment fragment = (TalraTroFragment)instance;
        return new RegisterProfileMembersInjector(component);
    }
    
}
