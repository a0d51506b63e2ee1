/*
 * Supplies the injector for EditShortcutsFragment: create casts the instance, which throws
 * ClassCastException for another type, then returns a new EditShortcutsFragmentInjector bound to
 * the same component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EditShortcutsFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public EditShortcutsFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        EditShortcutsFragment fragment = (EditShortcutsFragment) instance;
        return new EditShortcutsFragmentInjector(component);
    }
}
