package ca.renlerix.app;


import dagger.android.AndroidInjector;
import dialog.CtcDialogFragment;
/**
 * Injects the members of CtcDialogFragment
 */
public final class BaseFragmentMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public BaseFragmentMembersInjector(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // Throws ClassCastException unless the instance is a CtcDialogFragment; only injectorMap
        // is assigned on it.
        CtcDialogFragment fragment = (CtcDialogFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The analytics event bus is obtained but not stored on the fragment.
        component.configProvider.get();
    }
}
