package ca.renlerix.app;

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

@Instrumented
public final class NorteToAddCardInfoFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public NorteToAddCardInfoFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Any instance that is not a NorteToAddCardInfoFragment throws ClassCastException. The
     * fragment itself is unused, and a new injector comes from the component.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        NorteToAddCardInfoFragment fragment = (NorteToAddCardInfoFragment)instance;
        return new NorteToAddCardInfoFragmentInjector(component);
    }
    
}
