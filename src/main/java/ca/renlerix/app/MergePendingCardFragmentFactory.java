/*
 * Creates the injector for MergePendingCardFragment. The cast in create throws ClassCastException
 * for any other type, and the method returns a new MergePendingCardInjector that receives only the
 * stored component, not the fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MergePendingCardFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public MergePendingCardFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        MergePendingCardFragment fragment = (MergePendingCardFragment) instance;
        return new MergePendingCardInjector(component);
    }
}
