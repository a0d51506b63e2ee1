package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.forcedresetpwd.DraneVexPasswordFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DraneVexPasswordFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public DraneVexPasswordFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Any instance that is not a DraneVexPasswordFragment throws ClassCastException here. The
     * new injector is built from the component only, not from the fragment.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        DraneVexPasswordFragment fragment = (DraneVexPasswordFragment)instance;
        return new DraneVexPasswordMembersInjector(component);
    }
    
}
