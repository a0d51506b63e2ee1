package ca.renlerix.app;

import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EditShortcutsFragmentFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent component;

    public EditShortcutsFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new injector; an instance of another type throws ClassCastException
     * before that.
     */
    @Override
    public final hk.a_2 create(Object instance) {
        EditShortcutsFragment fragment = (EditShortcutsFragment) instance;
        return new EditShortcutsFragmentInjector(component);
    }
}
