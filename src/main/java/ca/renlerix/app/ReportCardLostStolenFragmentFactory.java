package ca.renlerix.app;

import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReportCardLostStolenFragmentFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent component;

    public ReportCardLostStolenFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new injector with its own dependencies; a wrong instance type throws
     * ClassCastException first.
     */
    @Override
    public final hk.a_2 create(Object instance) {
        ReportCardLostStolenFragment fragment = (ReportCardLostStolenFragment) instance;
        return new ReportCardLostStolenInjector(component);
    }
}
