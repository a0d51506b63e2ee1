package ca.renlerix.app;

import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MergePendingCardFragmentFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent component;

    public MergePendingCardFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new injector; an instance of another type throws ClassCastException
     * before that.
     */
    @Override
    public final hk.a_2 create(Object instance) {
        MergePendingCardFragment fragment = (MergePendingCardFragment) instance;
        return new MergePendingCardInjector(component);
    }
}
