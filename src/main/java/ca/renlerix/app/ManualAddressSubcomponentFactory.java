package ca.renlerix.app;

import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates a fresh ManualAddressMembersInjector per call.
 */
@Instrumented
public final class ManualAddressSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public ManualAddressSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public FragmentInjector create(Object obj) {
        // Type check only: other types throw ClassCastException and the fragment is not retained.
        ManualAddressFragment manualAddressFragment = (ManualAddressFragment) obj;
        return new ManualAddressMembersInjector(component);
    }
}
