package ca.renlerix.app;

import ca.renlerix.retail.forcedresetpwd.DraneVexPasswordFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

@Instrumented
public final class DraneVexPasswordFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public DraneVexPasswordFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Any instance that is not a DraneVexPasswordFragment throws ClassCastException here. The
     * new injector is built from the component only, not from the fragment.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        DraneVexPasswordFragment fragment = (DraneVexPasswordFragment)instance;
        return new DraneVexPasswordMembersInjector(component);
    }
    
}
