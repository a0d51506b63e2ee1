/*
 * Hands out injectors for ManualAddressFragment. create casts the argument, failing with
 * ClassCastException for other types, and returns a new ManualAddressMembersInjector bound to the
 * app component stored at construction.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ManualAddressSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public ManualAddressSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ManualAddressFragment manualAddressFragment = (ManualAddressFragment) obj;
        return new ManualAddressMembersInjector(component);
    }
}
