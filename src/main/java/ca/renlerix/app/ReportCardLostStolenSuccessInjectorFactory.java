/*
 * Each create call returns a new ReportCardLostStolenSuccessInjector built from appComponent
 * alone, not from the object passed to create.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReportCardLostStolenSuccessInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public ReportCardLostStolenSuccessInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new ReportCardLostStolenSuccessInjector(this.appComponent);
    }
}
