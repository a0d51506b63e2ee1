/*
 * Builds injectors for CtcDialogFragment instances. create casts the argument, throwing
 * ClassCastException for any other type, and returns a new BaseFragmentMembersInjector over the
 * held app component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import dialog.CtcDialogFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GenericSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public GenericSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        CtcDialogFragment dialogFragment = (CtcDialogFragment) obj;
        return new BaseFragmentMembersInjector(component);
    }
}
