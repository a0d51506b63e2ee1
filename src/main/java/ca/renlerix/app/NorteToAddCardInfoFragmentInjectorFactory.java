package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToAddCardInfoFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public NorteToAddCardInfoFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Any instance that is not a NorteToAddCardInfoFragment throws ClassCastException. The
     * fragment itself is unused, and a new injector comes from the component.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        NorteToAddCardInfoFragment fragment = (NorteToAddCardInfoFragment)instance;
        return new NorteToAddCardInfoFragmentInjector(component);
    }
    
}
