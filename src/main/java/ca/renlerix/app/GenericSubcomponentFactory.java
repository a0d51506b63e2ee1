package ca.renlerix.app;

import dialog.CtcDialogFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Any CtcDialogFragment gets a BaseFragmentMembersInjector, new on each call.
 */
@Instrumented
public final class GenericSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public GenericSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public FragmentInjector create(Object obj) {
        // Non-CtcDialogFragment inputs throw ClassCastException.
        CtcDialogFragment dialogFragment = (CtcDialogFragment) obj;
        return new BaseFragmentMembersInjector(component);
    }
}
