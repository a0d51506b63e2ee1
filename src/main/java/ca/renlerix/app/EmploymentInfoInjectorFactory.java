/*
 * Each create call returns a new EmploymentInfoInjector built from appComponent alone, not from
 * the object passed to create.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EmploymentInfoInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public EmploymentInfoInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new EmploymentInfoInjector(this.appComponent);
    }
}
