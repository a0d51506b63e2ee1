/*
 * Gives out the injector for ReportCardLostStolenFragment: create casts the instance, which throws
 * ClassCastException on any other type, and returns a new ReportCardLostStolenInjector built from
 * the stored component rather than from the fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReportCardLostStolenFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ReportCardLostStolenFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ReportCardLostStolenFragment fragment = (ReportCardLostStolenFragment) instance;
        return new ReportCardLostStolenInjector(component);
    }
}
