/*
 * Maps a CreateIdFragment to a new CreateIdFragmentInjector2 built from the held app component.
 * The cast in create rejects other types with ClassCastException, and each call builds a fresh
 * GalmeTixViewModel_Factory through that injector.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.create_id.CreateIdFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CreateIdSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public CreateIdSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        CreateIdFragment createIdFragment = (CreateIdFragment) obj;
        return new CreateIdFragmentInjector2(component);
    }
}
